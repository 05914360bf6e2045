/*
 * Keeps a running error log in the app's private files directory, one timestamped, tab-separated
 * line per call.
 */
package com.alvirix.module_zjz.utils

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Appends an error line, with its time, to files/log/error.log.
 */
object SaveLogUtils {
    fun saveLog(context: Context, msg: String) {
        try {
            // mkdirs runs on every call and does nothing once the folder exists.
            val dir = File(context.filesDir, "log").apply { mkdirs() }
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
            // appendText creates error.log if it is missing and never truncates it, so the file
            // grows without limit.
            File(dir, "error.log").appendText("$time\t$msg\n")
        } catch (e: Exception) {
            // Logging failures are only printed, so saveLog never throws to its caller.
            e.printStackTrace()
        }
    }
}
