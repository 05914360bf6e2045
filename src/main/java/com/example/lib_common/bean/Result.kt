/*
 * Mutable generic wrapper holding code, msg, err and nullable data; getMessage and setMessage read
 * and write msg.
 */
package com.example.lib_common.bean

class Result<T> {

    var code = 0
    var msg: String? = null

    var err = 999
    var data: T? = null

    // Alias accessors for msg
    fun getMessage(): String? = msg

    fun setMessage(message: String) {
        msg = message
    }
}
