/*
 * Reads ad settings from the "v3" object of the switch set, with each getter naming one key. A
 * missing section or key gives "" for the strings.
 */
package com.zaltabex.libbasecoreui.baseswitch;

/** Ad settings of the "v3" section of the switches. */
public class SwitchKeyV3Helper {
    private static String v3(String key) {
        return SwitchKeyUtils.section("v3").optString(key, "");
    }

    public static String getAdAppIdV3() { return v3("ad_app_id"); }
    public static String getSplashIdV3() { return v3("splash_id"); }
    public static String getInsertHalfIdV3() { return v3("insert_half_id"); }
    public static String getBannerIdV3() { return v3("banner_id"); }
    public static String getFullScreenVideoIdV3() { return v3("full_screen_video_id"); }
    public static String getRewardIdV3() { return v3("reward_id"); }
    public static String getInfoFlowIdV3() { return v3("info_flow_id"); }
    public static String getLocalToponAppkey() { return v3("topon_appkey"); }
    public static String getV3ModeConfig() { return v3("mode_config"); }

    /**
     * Defaults to 1 when the "v3" section or its "ad_type" key is absent, or when the value is not
     * a number.
     */
    public static int getAdType() {
        return SwitchKeyUtils.section("v3").optInt("ad_type", 1);
    }
}
