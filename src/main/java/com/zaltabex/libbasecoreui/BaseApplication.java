package com.zaltabex.libbasecoreui;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

/**
 * The app's Application. Third-party SDKs start only once the user has agreed to the privacy
 * terms (stored under {@link #KEY_PRIVACY_AGREED}, the key the launcher reads).
 */
public class BaseApplication extends Application {
    public static final String KEY_PRIVACY_AGREED = "privacyDialogIsShow";
    public static final String KEY_FIRST_OPEN_TIME = "app_first_open_time";
    /** Market channel sent with orders and cloud files. */
    public static int marcketChannel = 1;

    private static BaseApplication instance;
    private boolean thirdSdkStarted;

    public static BaseApplication getApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        com.blankj.utilcode.util.Utils.init(this);
        if (MmkvUtils.get(KEY_PRIVACY_AGREED, false)) {
            initThirdSdk();
        }
    }

    /** Starts the SDKs that may run only after the privacy consent. */
    public void initThirdSdk() {
        if (thirdSdkStarted) {
            return;
        }
        thirdSdkStarted = true;
        // ARouter: AppRoutes registers the app's routes (e.g. "/route/common/MainActivity") before init.
        if (AppConfigInfo.APP_DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        com.zaltabex.module_host.utils.AppRoutes.register();
        ARouter.init(this);
    }

    /** Called when the main screen opens: remembers the first open (the free-use period starts there). */
    public void onOpen() {
        if (MmkvUtils.get(KEY_FIRST_OPEN_TIME, 0L) == 0L) {
            MmkvUtils.save(KEY_FIRST_OPEN_TIME, System.currentTimeMillis());
        }
    }
}
