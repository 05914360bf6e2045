// Stand-in for the ad time rules (com.sy module_ad_switch_manager): no ad may show, and there is no ad mode config.
package com.sy.module_ad_switch_manager

object AdShowHelper {
    class AdModeConfig(val open_screen: Any? = null)

    fun getAdModeConfig(): AdModeConfig? = null

    fun checkTimeCanShowAd(force: Boolean, adSwitch: Any?, key: String, desc: String, openScreen: Any?, callback: (Boolean) -> Unit) =
        callback(false)
}
