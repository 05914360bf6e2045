package com.zaltabex.module_host

import com.alibaba.android.arouter.exception.InitException
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter keeps its state (and the Application it was started with) in statics, which outlive the Application
 * Robolectric makes for each test: drop it, so the test's own start of the SDKs starts ARouter anew.
 */
fun resetRouter() {
    ARouter.openDebug()
    try {
        ARouter.getInstance().destroy()
    } catch (e: InitException) {
    }
}
