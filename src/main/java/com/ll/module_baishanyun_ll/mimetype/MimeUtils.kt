package com.ll.module_baishanyun_ll.mimetype

import android.webkit.MimeTypeMap

/**
 * The MIME type of a file extension ("jpg" gives "image/jpeg"), null when unknown.
 */
object MimeUtils {
    @JvmStatic
    fun guessMimeTypeFromExtension(extension: String): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
            ?: when (extension.lowercase()) {
                "jpg", "jpeg" -> "image/jpeg"
                "png" -> "image/png"
                "json" -> "application/json"
                "zip" -> "application/zip"
                else -> null
            }
}
