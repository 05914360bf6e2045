// Stand-in for the ad switch manager (com.sy module_ad_switch_manager): shows no ad; an SDK start reports
// itself started at once so the launcher goes on.
package com.sy.module_ad_switch_manager

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import com.sy.lib_base_ad.AdConfig
import com.sy.lib_base_ad.SimpleAdListener

object AdSwitchManger {
    fun initAdSdkV3(app: Application, debug: Boolean, adType: Int, config: AdConfig, modeConfig: Any?, onInit: () -> Unit) = onInit()

    fun initAdSdkV4Ad(app: Application, debug: Boolean, type: Int, config: AdConfig, modeConfig: Any?, onInit: () -> Unit) = onInit()

    fun showSplashEye(activity: Activity) {}

    fun loadInteractionAd(show: Boolean, adStatus: Any?, isVip: Boolean, activity: Activity, tag: String) {}

    fun loadInformationFlowAd(show: Boolean, adStatus: Any?, isVip: Boolean, activity: Activity, tag: String,
                              container: ViewGroup, flowId: Any?, listener: SimpleAdListener) {}
}
