package com.zaltabex.libbasecoreui.data.entity.ad

/** The ad ids of one ad SDK type (v4 switches). */
data class AdTypeConfig(
    var type: Int = 0,
    var appId: String = "",
    var openScreenId: String = "",
    var newInsertHalfScreenId: String = "",
    var bannerId: String = "",
    var newInsertFullScreenId: String = "",
    var incentiveVideoId: String = "",
    var imformationID: String = "",
)
