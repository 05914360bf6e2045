/*
 * Saves an image file from disk into the device photo album under the file's own name, and returns
 * the album Uri.
 */
package com.alvirix.module_zjz.utils

import android.graphics.Bitmap
import android.net.Uri

import com.zaltabex.libbasecoreui.BaseApplication
import com.ijj.tookit.file.IFileUtils
import com.ijj.tookit.file.saveToAlbum

import java.io.File

object IFileUtilsEx {
    /**
     * 保存图片到相册
     * @param path: 图片的绝对路径
     */
    fun saveImage2GalleryByPath(path: String): Uri? {
        val file = File(path)
        if (!file.exists()) {
            return null
        }
        val displayName = file.name
        // If the file exists but cannot be decoded to a bitmap, this falls through to return null,
        // the same as for a missing file.
        val photo: Bitmap? = IFileUtils.getInstance().readBitmapByPath(path)
        if (photo != null) {
            return photo.saveToAlbum(
                BaseApplication.getApplication(),
                displayName
            )
        }
        return null
    }
}
