package com.zaltabex.lib_paysdk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask

/** Pays an order string through the Alipay SDK off the main thread and answers on the main thread. */
class AliPayUtils private constructor() {
    companion object {
        private val INSTANCE by lazy { AliPayUtils() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    fun pay(activity: Activity, orderInfo: String?, showLoading: Boolean, cb: (AliPayResult) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            val result = try {
                AliPayResult(PayTask(activity).payV2(orderInfo ?: "", showLoading))
            } catch (e: Exception) {
                AliPayResult(mapOf("resultStatus" to "4000", "memo" to (e.message ?: "")))
            }
            main.post { cb(result) }
        }.start()
    }
}
