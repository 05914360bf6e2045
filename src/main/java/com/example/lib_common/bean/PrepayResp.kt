/*
 * Prepay response holding order and goods details plus signing fields; every field is nullable, so
 * callers must null-check; package is backticked because it is a Kotlin keyword.
 */
package com.example.lib_common.bean

data class PrepayResp(
    val goods_name: String?,
    val goods_price: Double?,
    val order_no: String?,
    val order_string: String?,
    val appid: String?,
    val partnerid: String?,
    val prepayid: String?,
    val noncestr: String?,
    val `package`: String?,
    val sign: String?,
    val timestamp: String?
)
