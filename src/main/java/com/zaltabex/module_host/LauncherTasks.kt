package com.zaltabex.module_host

import com.google.gson.Gson
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV4Helper
import com.zaltabex.libbasecoreui.data.entity.ad.AdTypeConfig
import kotlinx.coroutines.delay

/** How long the start screen waits for the ad path before it goes on by itself. */
const val SPLASH_TIMEOUT_MS = 5000L

/** The v3 ad SDK, unless the v4 ad switch is on; once started it runs the splash path. */
suspend fun initV3AdSdkTask(activity: LauncherActivity) {
    if (!SwitchKeyV4Helper.getAdSwitch()) activity.initAdSdkV3()
}

/** The v4 ad SDKs (the "ad_types" of the v4 switches), when the v4 ad switch is on. */
suspend fun initV4AdSdksTask(activity: LauncherActivity) {
    if (!SwitchKeyV4Helper.getAdSwitch()) return
    val types = SwitchKeyUtils.section("v4").optJSONArray("ad_types")?.toString() ?: "[]"
    Gson().fromJson(types, Array<AdTypeConfig>::class.java).forEach { activity.initAdSdkV4(it) }
}

/** Goes on to the main screen if no ad path has left the start screen in time. */
suspend fun splashTimeoutTask(activity: LauncherActivity) {
    delay(SPLASH_TIMEOUT_MS)
    if (!activity.isFinishing) activity.goMain()
}

/**
 * The splash: the ad SDK would show it in splashAdContainer (no ad is shown here). Then a cold start goes on
 * to the main screen, a return to the app back to where it was.
 */
suspend fun loadAdCoroutine(activity: LauncherActivity) {
    if (activity.isFinishing) return
    if (activity.isTaskRoot) activity.goMain() else activity.finish()
}
