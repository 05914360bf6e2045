// Stand-in for the ad SDK wrapper's config (com.sy lib_base_ad): holds the ids the launcher fills in; no ad SDK is behind it.
package com.sy.lib_base_ad

class AdConfig {
    var adAppId: String? = null
    var splashId: String? = null
    var interactionId: String? = null
    var bannerId: String? = null
    var fullScreenVideoId: String? = null
    var rewardVideoId: String? = null
    var informationFlowId: String? = null
    var adAppKey: String? = null
    var WXAppId: String? = null
    var csjUseMediation: Boolean = false
}
