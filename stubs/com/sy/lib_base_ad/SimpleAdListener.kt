// Stand-in for the ad SDK wrapper's listener (com.sy lib_base_ad): no ad is shown, so nothing calls it.
package com.sy.lib_base_ad

open class SimpleAdListener {
    open fun onAdShow() {}
    open fun onAdClose() {}
}
