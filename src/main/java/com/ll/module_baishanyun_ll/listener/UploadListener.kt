package com.ll.module_baishanyun_ll.listener

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState

/**
 * What an upload reports: its public url and key first, then its state, progress (0..1) or failure.
 */
interface UploadListener {
    fun url(url: String, key: String)
    fun state(state: TransferState)
    fun fail(msg: String)
    fun load(process: Float)
}
