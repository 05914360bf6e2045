/*
 * Keeps the switch set as one JSONObject, loaded lazily from the bundled asset and loaded again
 * whenever the Application instance differs from the one it was loaded for. update parses a
 * string, stores it and rebuilds customList from its "custom_list" array. The getters read single
 * keys with fixed defaults, so a missing key never throws.
 */
package com.zaltabex.libbasecoreui.baseswitch;

import com.zaltabex.libbasecoreui.BaseApplication;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's switches. They ship with the app (asset switch_keys.json); {@link #update} replaces
 * them with a newer set (e.g. one fetched at start).
 */
public class SwitchKeyUtils {
    public static final String ASSET = "switch_keys.json";

    /** Extra switches as title/content pairs (e.g. "switch_gaoqing"). */
    public static List<CustomBean> customList = new ArrayList<>();

    private static JSONObject config;
    private static BaseApplication configFor;

    static {
        // Runs at class load. If the Application is not set yet, opening the asset throws inside
        // the try, config becomes empty and configFor stays null, so the first call after the
        // Application exists loads again.
        getConfig();
    }

    public static synchronized JSONObject getConfig() {
        if (config == null || configFor != BaseApplication.getApplication()) {
            configFor = BaseApplication.getApplication();
            try (InputStream in = BaseApplication.getApplication().getAssets().open(ASSET)) {
                // Sizes the buffer by available() and reads once. A read result of -1 on an empty
                // asset becomes length 0 through Math.max.
                byte[] bytes = new byte[in.available()];
                int n = in.read(bytes);
                update(new String(bytes, 0, Math.max(n, 0), "UTF-8"));
            } catch (Exception e) {
                // Any failure here, such as a missing asset or unreadable JSON, leaves an empty
                // set, so each getter returns its default.
                config = new JSONObject();
            }
        }
        return config;
    }

    /** Takes a switch set in the form of the shipped asset. */
    public static synchronized void update(String json) throws org.json.JSONException {
        // Parsing comes first: if it throws, config and customList keep their previous values.
        config = new JSONObject(json);
        configFor = BaseApplication.getApplication();
        List<CustomBean> list = new ArrayList<>();
        JSONArray arr = config.optJSONArray("custom_list");
        for (int i = 0; arr != null && i < arr.length(); i++) {
            JSONObject o = arr.getJSONObject(i);
            list.add(new CustomBean(o.optString("title"), o.optString("content")));
        }
        customList = list;
    }

    /** true: saving needs a payment (or VIP / times). */
    public static boolean getPayStatus() {
        return getConfig().optBoolean("pay_status", true);
    }

    /** true: ads may be shown. */
    public static boolean getAdStatus() {
        return getConfig().optBoolean("ad_status", false);
    }

    public static String getFlowId(int index) {
        JSONArray ids = getConfig().optJSONArray("flow_ids");
        // A missing array and an out-of-range index both give "".
        return ids == null ? "" : ids.optString(index, "");
    }

    /** 1: OneFeedbackActivity, 2: TwoFeedbackActivity. */
    public static int getFeedbackType() {
        return getConfig().optInt("feedback_type", 1);
    }

    public static JSONObject section(String name) {
        JSONObject o = getConfig().optJSONObject(name);
        // A missing section yields a fresh empty object, so changes made to it are not kept.
        return o == null ? new JSONObject() : o;
    }

    public static class CustomBean {
        private final String title;
        private final String content;

        public CustomBean(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public String getTitle() { return title; }
        public String getContent() { return content; }
    }
}
