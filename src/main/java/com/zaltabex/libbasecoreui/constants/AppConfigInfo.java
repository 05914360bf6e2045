package com.zaltabex.libbasecoreui.constants;

/**
 * The app's settings. The server addresses are settings (System property "app.server.url"),
 * pointing at this machine unless set otherwise.
 */
public class AppConfigInfo {
    public static String BASE_RELEASE_URL = System.getProperty("app.server.url", "http://127.0.0.1:8090/");
    public static String BASE_DEBUG_URL = System.getProperty("app.server.url", "http://127.0.0.1:8090/");
    public static boolean APP_DEBUG = false;
    public static String WECHAT_APP_ID = "wx0000000000000000";
    public static String APPLICATION_ID = "com.example.app";
    public static String APP_COMPANY = "示例科技有限公司";
    public static String APP_NAME = "证件照";
}
