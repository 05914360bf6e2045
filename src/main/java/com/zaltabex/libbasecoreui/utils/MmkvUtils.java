/*
 * Wraps one shared MMKV instance in typed save and get overloads. Each get returns the caller's
 * default when the key holds no value. remove deletes a key whatever type it was saved with.
 */
package com.zaltabex.libbasecoreui.utils;

import com.tencent.mmkv.MMKV;

/**
 * Key-value storage of the app (MMKV), kept on the device across restarts.
 */
public class MmkvUtils {
    /**
     * defaultMMKV runs when this class is first loaded, so MMKV.initialize must already have run
     * by then. The field is public and not final, so assigning it changes the store every method
     * uses.
     */
    public static MMKV mmkv = MMKV.defaultMMKV();

    public static void save(String key, long value) {
        mmkv.encode(key, value);
    }

    public static void save(String key, boolean value) {
        mmkv.encode(key, value);
    }

    public static void save(String key, int value) {
        mmkv.encode(key, value);
    }

    public static void save(String key, String value) {
        mmkv.encode(key, value);
    }

    public static long get(String key, long def) {
        return mmkv.decodeLong(key, def);
    }

    public static boolean get(String key, boolean def) {
        return mmkv.decodeBool(key, def);
    }

    public static int get(String key, int def) {
        return mmkv.decodeInt(key, def);
    }

    public static String get(String key, String def) {
        return mmkv.decodeString(key, def);
    }

    public static void remove(String key) {
        mmkv.removeValueForKey(key);
    }
}
