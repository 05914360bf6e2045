// Stand-in for Tencent MMKV (its native library can't load on the JVM): the members the app calls,
// storing in the SharedPreferences of the running BaseApplication.
package com.tencent.mmkv;

import android.content.SharedPreferences;

import com.zaltabex.libbasecoreui.BaseApplication;

/**
 * Values go to the preferences file mmkv.default, which is fetched anew from the application on
 * every call.
 */
public class MMKV {
    private final String name;

    private MMKV(String name) {
        this.name = name;
    }

    /**
     * This needs no MMKV.initialize first, unlike MMKV, which throws when it has not been
     * initialized.
     */
    public static MMKV defaultMMKV() {
        return new MMKV("mmkv.default");
    }

    private SharedPreferences sp() {
        return BaseApplication.getApplication().getSharedPreferences(name, 0);
    }

    public boolean encode(String key, int value) {
        return sp().edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return sp().edit().putLong(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return sp().edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return sp().edit().putString(key, value).commit();
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public long decodeLong(String key, long def) {
        return sp().getLong(key, def);
    }

    public boolean decodeBool(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public String decodeString(String key, String def) {
        return sp().getString(key, def);
    }

    public void removeValueForKey(String key) {
        sp().edit().remove(key).commit();
    }
}
