/*
 * Describes one cloud file record; select is mutable and defaults to false, and Serializable lets
 * instances pass through Java serialization.
 */
package com.ll.module_baishanyun_ll.bean

import java.io.Serializable

data class CloudFileBean(
    val app_id: Int,
    val channel: Int,
    val create_time: String,
    val file_name: String,
    val id: Int,
    val is_folder: Int,
    val is_password: Int,
    val parent_id: Any,
    val size: Int,
    val url: String,
    val user_id: Int,
    var select: Boolean = false
): Serializable
