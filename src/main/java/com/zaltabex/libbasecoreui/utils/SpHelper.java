/*
 * Saves and reads one int card type in the private preferences file Viptype, under the key
 * oauth_token, with 0 when it was never set.
 */
package com.zaltabex.libbasecoreui.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpHelper {

    public static void setCardtype(Context context, int cardType) {
        SharedPreferences preferences=context.getSharedPreferences("Viptype", context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putInt("oauth_token", cardType);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public static int getCardtype(Context context) {
        SharedPreferences sp=context.getSharedPreferences("Viptype", context.MODE_PRIVATE);
        return sp.getInt("oauth_token", 0);
    }
}
