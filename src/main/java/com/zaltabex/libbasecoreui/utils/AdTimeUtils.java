/*
 * Throttles a flow ad: saveFlowAdTime stores the current time in MMKV, and checkIsShowFlowAd
 * allows showing only after more than three minutes.
 */
package com.zaltabex.libbasecoreui.utils;

public class AdTimeUtils {
    private static final String KEY_LAST_FLOW_AD_TIME = "KEY_LAST_APPLY_PERMISSION_TIME";

    public static void saveFlowAdTime(){
        MmkvUtils.save(KEY_LAST_FLOW_AD_TIME,System.currentTimeMillis());
    }

    public static boolean checkIsShowFlowAd(){
        // The default of 0 makes the first check true.
        long lastFlowAdTime =  MmkvUtils.get(KEY_LAST_FLOW_AD_TIME,0L);
        //大于3分钟
        if(System.currentTimeMillis()-lastFlowAdTime>180000){
            return true;
        }
        return false;
    }
}
