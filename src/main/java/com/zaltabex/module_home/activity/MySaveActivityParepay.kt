/*
 * Extension that creates the prepay order for good over the given channel and market channel, and
 * stores the response in prepayResp. It then passes the order to toZfb when isAli is set, or to
 * toWx otherwise. A non-200 code or an exception only logs, so no payment starts. good must be set
 * beforehand.
 */
package com.zaltabex.module_home.activity

import android.util.Log

import com.blankj.utilcode.util.GsonUtils
import com.example.lib_common.net.Client
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.constants.AppConfigInfo

suspend fun MySaveActivity.parepay(token: String, channel: Int) {
    try {
        val result = Client.mainService.preOrderTime(
            token, channel,
            BaseApplication.marcketChannel,
            good!!.id,
            2,
            AppConfigInfo.APPLICATION_ID
        )
        Log.e("resultJson---", GsonUtils.toJson(result))
        if (result.code != 200) {
            Log.e("resultJson---", "aaaaa")
            return
        }
        val data = result.data
        prepayResp = data
        if (isAli) {
            if (data != null) {
                toZfb(data.order_string)
            }
        } else {
            if (data != null) {
                toWx(data)
            }
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        Log.e("resultJson---", "bbbbb")
    }
}
