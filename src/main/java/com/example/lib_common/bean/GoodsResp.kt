/*
 * Pairs a Goods list with a total count that is stored separately from the list's size.
 */
package com.example.lib_common.bean

data class GoodsResp(
    val list: List<Goods>,
    val total: Int
)
