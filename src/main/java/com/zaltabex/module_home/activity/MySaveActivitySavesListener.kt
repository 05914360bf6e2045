/*
 * Upload listener for the order JSON uploaded in MySaveActivity.saves; all four callbacks are
 * empty, so its outcome is ignored.
 */
package com.zaltabex.module_home.activity

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.ll.module_baishanyun_ll.listener.UploadListener

internal class MySaveActivitySavesListener : UploadListener {
    override fun state(state: TransferState) {}
    override fun load(process: Float) {}
    override fun fail(msg: String) {}
    override fun url(url: String, key: String) {}
}
