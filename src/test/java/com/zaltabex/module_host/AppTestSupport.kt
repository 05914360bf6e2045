package com.zaltabex.module_host

import android.os.Looper
import com.alibaba.android.arouter.exception.InitException
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.Shadows.shadowOf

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

/** Runs the main looper until [done] (work on other threads, e.g. the local servers, posts back to it). */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
