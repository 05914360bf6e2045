/*
 * Shows the activity's loading dialog; SaveOnPayFailTask invokes it inside
 * withContext(Dispatchers.Main).
 */
package com.zaltabex.module_home.activity

class SaveOnPaySuccessShowLoading(private val activity: BuyAndSaveActivity2) {

    fun run() {
        activity.showLoadingDialog()
    }
}

fun showSavingState(activity: BuyAndSaveActivity2) = SaveOnPaySuccessShowLoading(activity).run()
