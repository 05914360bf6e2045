package com.zaltabex.lib_paysdk

/** The Alipay SDK's answer: resultStatus "9000" paid, "6001" cancelled, others failed. */
class AliPayResult(raw: Map<String, String>?) {
    val resultStatus: String = raw?.get("resultStatus") ?: ""
    val result: String = raw?.get("result") ?: ""
    val memo: String = raw?.get("memo") ?: ""

    override fun toString() = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
