/*
 * Ends a failed generation by hiding the loading dialog and showing a short toast asking the user
 * to leave and remake the photo.
 */
package com.zaltabex.module_home.activity

import com.blankj.utilcode.util.ToastUtils

class SaveOnPaySuccessShowFailToast(private val activity: BuyAndSaveActivity2) {

    fun run() {
        activity.hideLoadingDialog()
        ToastUtils.showShort("证件照生成失败，请退出界面重新制作~")
    }
}

fun showRenewFailure(activity: BuyAndSaveActivity2) = SaveOnPaySuccessShowFailToast(activity).run()
