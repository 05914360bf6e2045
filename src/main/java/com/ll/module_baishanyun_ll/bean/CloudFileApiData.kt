/*
 * Holds one page of the cloud list: the count and its records.
 */
package com.ll.module_baishanyun_ll.bean

data class CloudFileApiData(
    val count: Int,
    val data_list: List<CloudFileBean>
)
