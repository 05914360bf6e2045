/*
 * Status bar helper that changes the window flags and the decor view visibility of the Activity it
 * is given.
 */
package com.zaltabex.libbasecoreui.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

public class MyStatusBarUtils {
    /** Colours the status bar ("#AARRGGBB"); a transparent colour lets the layout draw under it. */
    public static void setStatusBar(Activity activity, String color) {
        // The colour is parsed first, so a malformed string throws from Color.parseColor before
        // the window is touched.
        int c = Color.parseColor(color);
        // setStatusBarColor only takes effect while the window draws its own system bar
        // backgrounds, so this flag comes first.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(c);
        // Only an alpha of 0 moves the layout under the bar; a half-transparent #80000000 leaves
        // the content below it.
        if (Color.alpha(c) == 0) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
