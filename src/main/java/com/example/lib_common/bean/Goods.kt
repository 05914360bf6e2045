/*
 * Immutable record for one purchasable goods entry, carrying its pricing, durations, renewal and
 * new-user terms, status and weight.
 */
package com.example.lib_common.bean

import java.io.Serializable

/**
 * Because this class is Serializable, any value stored in the Any-typed fields must also be
 * serializable at runtime.
 */
data class Goods(
    val app_id: String,
    val channel: Int,
    val create_time: String,
    val end_time: String,
    val goods_badge: String?,
    val goods_desc: String?,
    val goods_duration: Int,
    val goods_img: Any,
    val goods_name: String,
    val goods_price: Float,
    val id: Int,
    val new_user_duration: Int,
    val original_price: Float,
    val renew_duration: Int,
    val renew_price: Float,
    val start_time: String,
    val status: Int,
    val third_good_id: Any,
    val vip_type: Int,
    val weight: Int,
    val new_user_times:Int,
    val renew_times:Int
) : Serializable
