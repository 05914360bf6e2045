/*
 * Extension that fetches the goods list for MySaveActivity, appends it to goods, fills the price
 * labels, makes goods[0] the default good and reruns initViews. A non-200 code or an exception
 * closes the dialog and shows a network toast.
 */
package com.zaltabex.module_home.activity

import android.util.Log

import com.blankj.utilcode.util.GsonUtils
import com.example.lib_common.net.Client

suspend fun MySaveActivity.getTimesGood(token: String, channel: Int) {
    try {
        val result = Client.mainService.getTimeGoods(token, channel)
        Log.e("goods_result---", GsonUtils.toJson(result))
        if (result.code != 200) {
            hideLoadingDialog()
            showToast("请检查网络~")
            return
        }
        if (null != result.data && result.data!!.list.isNotEmpty()) {
            goods.addAll(result.data!!.list)
            if (goods.size > 1) {
                binding!!.price4.text = "¥ " + goods[0].goods_price
                binding!!.price6.text = "¥ " + goods[1].goods_price
                // price8 shows the difference from goods[0]: goods[0] priced 10 and goods[2]
                // priced 15 show "¥ 5".
                if (goods.size > 2) binding!!.price8.text = "¥ " + (goods[2].goods_price - goods[0].goods_price)
                good = goods[0]
            } else {
                this.setSaveAllColor(false)
            }
        }
        hideLoadingDialog()
        initViews(binding!!)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        hideLoadingDialog()
        showToast("请检查网络~")
    }
}
