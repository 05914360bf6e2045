package com.zaltabex.libbasecoreui.data.adv4;

import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;

/** Which ad SDK type serves each slot (v4 switches). */
public class AdV4Type {
    public static int getAdOpenScreenIdType() {
        return SwitchKeyUtils.section("v4").optInt("open_screen_type", 1);
    }
}
