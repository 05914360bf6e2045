// Stand-in for Umeng analytics' MobclickAgent (not served by the registry): records each event here and in
// the log, and sends nothing.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    /** The recorded events: the id, followed by the attributes when there are any. */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public static void onEvent(Context context, String eventId) {
        record(eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        record(eventId + " " + attributes);
    }

    private static void record(String event) {
        events.add(event);
        Log.i("MobclickAgent", event);
    }
}
