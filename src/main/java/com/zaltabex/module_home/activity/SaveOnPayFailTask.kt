/*
 * Runs a save flow for a prepay response, switching to the main thread only for UI steps. It shows
 * the loading dialog, creates the order directory, saves the ID photo, builds an order and
 * generates it, then finishes on the main thread. The disk work runs in the caller's coroutine
 * context.
 */
package com.zaltabex.module_home.activity

import com.example.lib_common.bean.PrepayResp
import com.alvirix.module_zjz.utils.PhotoOrderManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveOnPayFailTask(private val activity: BuyAndSaveActivity2, private val preOrder: PrepayResp) {

    suspend fun run() {
        withContext(Dispatchers.Main) {
            SaveOnPaySuccessShowLoading(activity).run()
        }
        // order_no!! throws if the response has no order number, after the dialog is already
        // showing.
        val photoOrderDir = PhotoOrderManager.instance.createOrderDir(preOrder.order_no!!)
        activity.saveManager.saveIdPhoto()
        // The new directory's lastModified() value, in milliseconds, goes to buildOrder, and the
        // flag is false.
        val order = activity.buildOrder(preOrder,photoOrderDir.lastModified(), false)
        PhotoOrderManager.instance.generateOrder(order)
        withContext(Dispatchers.Main) {
            SaveOnPaySuccessFinish(activity).run()
        }
    }
}

suspend fun saveFailedOrder(preOrder: PrepayResp, activity: BuyAndSaveActivity2) = SaveOnPayFailTask(activity, preOrder).run()
