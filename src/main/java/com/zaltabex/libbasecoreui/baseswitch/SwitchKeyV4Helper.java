/*
 * Reads from the "v4" object of the switch set. A missing section or key gives false for the
 * switch and "" for the two strings.
 */
package com.zaltabex.libbasecoreui.baseswitch;

/** Ad settings of the "v4" section of the switches. */
public class SwitchKeyV4Helper {
    public static boolean getAdSwitch() {
        return SwitchKeyUtils.section("v4").optBoolean("ad_switch", false);
    }

    public static String getLocalToponAppkey() {
        return SwitchKeyUtils.section("v4").optString("topon_appkey", "");
    }

    public static String getAdModeConfig() {
        return SwitchKeyUtils.section("v4").optString("mode_config", "");
    }
}
