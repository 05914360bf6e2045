/*
 * Upload listener for the order zip uploaded after zipping in MySaveActivity; only a failure is
 * acted on, and only by logging its message under the tag "TAG".
 */
package com.zaltabex.module_home.activity

import android.util.Log

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.ll.module_baishanyun_ll.listener.UploadListener

internal class MySaveActivityZipOnFinishListener : UploadListener {
    override fun state(state: TransferState) {}
    override fun load(process: Float) {}
    override fun fail(msg: String) {
        Log.e("TAG", "失败$msg")
    }

    override fun url(url: String, key: String) {}
}
