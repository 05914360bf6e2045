package com.ijj.tookit.file

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/** Writes images into the shared Pictures folder and registers them in the gallery (MediaStore). */
object MediaExt {
    /** Saves the bitmap as JPEG at Pictures/[relativePath]/[fileName]; returns its Uri, or null on failure. */
    fun saveToAlbum(bitmap: Bitmap, context: Context, fileName: String, relativePath: String?, quality: Int = 100): Uri? =
        write(context, fileName, relativePath) { file ->
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        }

    /** Copies the file to Pictures/[relativePath]/[fileName]; returns its Uri, or null on failure. */
    fun copyToAlbum(file: File, context: Context, fileName: String, relativePath: String?): Uri? =
        write(context, fileName, relativePath) { if (it.canonicalPath != file.canonicalPath) file.copyTo(it, overwrite = true) }

    private fun write(context: Context, fileName: String, relativePath: String?, writer: (File) -> Unit): Uri? {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), relativePath ?: "")
        val target = File(dir, fileName)
        return try {
            if (!dir.exists()) dir.mkdirs()
            writer(target)
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, mimeOf(fileName))
                put(MediaStore.Images.Media.DATA, target.absolutePath)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + (relativePath?.let { "/$it" } ?: ""))
                }
            }
            try {
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            } catch (e: Exception) {
                // the file is written; only the gallery index missed it
            }
            Uri.fromFile(target)
        } catch (e: Exception) {
            null
        }
    }

    private fun mimeOf(name: String) = when (name.substringAfterLast('.').lowercase()) {
        "png" -> "image/png"
        "webp" -> "image/webp"
        else -> "image/jpeg"
    }
}

/** Saves this bitmap into the gallery (see [MediaExt.saveToAlbum]). */
fun Bitmap.saveToAlbum(context: Context, fileName: String, relativePath: String? = null, quality: Int = 100): Uri? =
    MediaExt.saveToAlbum(this, context, fileName, relativePath, quality)
