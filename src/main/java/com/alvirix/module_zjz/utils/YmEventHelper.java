/*
 * Reports user actions to Umeng analytics through MobclickAgent custom events. Some events carry
 * no attributes and others carry a small string map describing the size or color involved. Every
 * method is static, and the constants are the event IDs actually sent.
 */
package com.alvirix.module_zjz.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public abstract class YmEventHelper {

    /**
     * Only the value is sent, so renaming a constant is harmless, but changing its string starts a
     * separate event.
     */
    public static final String home_receipt_count = "receipt_count";
    public static final String ALI_INTERFACE_COUNT = "ali_interface_count";
    public static final String ALL_SIZE_CLICK_COUNT = "all_size_click_count";
    public static final String HOME_SIZE_CLICK_COUNT = "home_size_click_count";
    public static final String BG_COLOR_CLICK_COUNT = "bg_color_click_count";
    public static final String SAVE_CARD_INFO = "save_card_info";


    public static final String BG_INTERFACE_COUNT = "BG_INTERFACE_COUNT";

    public static final String ID_CARD_INTERFACE_COUNT = "ID_CARD_INTERFACE_COUNT";



    public static void aliCount(Context context) {
        MobclickAgent.onEvent(context, ALI_INTERFACE_COUNT);
    }

    /**
     * Uses the attribute key size_name, as allSizeClickCount does, so both events can be grouped
     * by the same size field.
     */
    public static void homeYmEvent(String name, Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("size_name", name);
        MobclickAgent.onEvent(context, HOME_SIZE_CLICK_COUNT, map);
    }

    public static void allSizeClickCount(String name, Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("size_name", name);
        MobclickAgent.onEvent(context, ALL_SIZE_CLICK_COUNT, map);
    }

    public static void bgColorClickCount(String name, Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("color", name);
        MobclickAgent.onEvent(context, BG_COLOR_CLICK_COUNT, map);
    }

    public static void homeReceiptCount(Context context) {
        MobclickAgent.onEvent(context, home_receipt_count);
    }

    /**
     * isColor is sent under the key saveAll as true or false; passing null throws
     * NullPointerException from toString.
     */
    public static void saveCardInfo(String sizeName, String color, Context context, Boolean isColor) {

        Map<String, String> map = new HashMap<>();
        map.put("color", color);
        map.put("sizeName", sizeName);
        map.put("saveAll", isColor.toString());
        MobclickAgent.onEvent(context, SAVE_CARD_INFO, map);
    }


    public static void bgColorInterface(String bgColor ,Context context) {

        Map<String, String> map = new HashMap<>();
        map.put("color", bgColor);
        MobclickAgent.onEvent(context, BG_INTERFACE_COUNT, map);
    }

    /**
     * This event names its size attribute size, unlike the size_name and sizeName keys used by the
     * other size events.
     */
    public static void idCardInterface(String sizeName,Context context) {

        Map<String, String> map = new HashMap<>();
        map.put("size", sizeName);
        MobclickAgent.onEvent(context, ID_CARD_INTERFACE_COUNT, map);
    }
}
