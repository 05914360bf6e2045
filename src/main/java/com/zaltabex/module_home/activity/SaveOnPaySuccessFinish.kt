/*
 * Ends a save flow by hiding the loading dialog, resetting the save manager and then opening the
 * result screen.
 */
package com.zaltabex.module_home.activity

class SaveOnPaySuccessFinish(private val activity: BuyAndSaveActivity2) {

    fun run() {
        activity.hideLoadingDialog()
        activity.saveManager.reset()
        IdPhotoBuyResultActivity.start(activity)
    }
}

fun showSaveResult(activity: BuyAndSaveActivity2) = SaveOnPaySuccessFinish(activity).run()
