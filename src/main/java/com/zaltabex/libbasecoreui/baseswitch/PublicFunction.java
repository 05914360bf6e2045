package com.zaltabex.libbasecoreui.baseswitch;

import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

public class PublicFunction {
    private static long lastNext;

    /** true within the free-use period ("free_use_minutes" of the switches) after the first open. */
    public static boolean checkIsCanFreeUse() {
        long minutes = SwitchKeyUtils.getConfig().optLong("free_use_minutes", 0);
        long first = MmkvUtils.get(BaseApplication.KEY_FIRST_OPEN_TIME, 0L);
        return minutes > 0 && first > 0 && System.currentTimeMillis() - first < minutes * 60_000L;
    }

    /** false for a second tap within one second of the last accepted one. */
    public static synchronized boolean checkCanNext() {
        long now = System.currentTimeMillis();
        if (now - lastNext < 1000) {
            return false;
        }
        lastNext = now;
        return true;
    }
}
