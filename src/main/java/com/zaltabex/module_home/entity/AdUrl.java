/*
 * Holds four public static link strings that other code reads by name; the fields are not final,
 * so any code can reassign them at run time.
 */
package com.zaltabex.module_home.entity;

public class AdUrl {
    public static String Ad_Url_One = "https://fortune.example/bazixingmingceshi/index?channel=sw_dlzv_00001";
    public static String Ad_Url_Two = "https://fortune.example/gerenzhanxing/index?channel=sw_dlzv_00001";
    public static String Ad_Url_Three = "https://fortune.example/ziweidoushu/index?channel=sw_dlzv_00001";
    public static String Ad_Url_Four = "https://fortune.example/zhengyuanhuaxiang/index?channel=sw_dlzv_00001";

}
