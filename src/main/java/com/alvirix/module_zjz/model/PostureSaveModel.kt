/*
 * Writes a bitmap as a JPEG into a subfolder of the public Pictures directory, then passes the
 * saved file's path to IFileUtils.saveImage2GalleryByPath.
 */
package com.alvirix.module_zjz.model

import android.graphics.Bitmap
import android.os.Environment
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.alvirix.module_zjz.utils.ImageUtil
import com.ijj.tookit.file.IFileUtils
import java.io.File

class PostureSaveModel : BaseViewModel2() {
    companion object {
        val POSTURE_PHOTO_SAVE_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + "形象照"
    }

    /**
     * Every exception inside is replaced by a new Exception with a fixed message, discarding the
     * original cause.
     */
    @Throws(Exception::class)
    suspend fun savePosturePhoto(bitmap : Bitmap) {
        try{
            val fileDir = File(POSTURE_PHOTO_SAVE_DIR)
            if (!fileDir.exists()) {
                // mkdirs also creates any missing parent folders, and its result is not checked.
                fileDir.mkdirs()
            }
            // The millisecond timestamp gives each save a new name, so earlier photos are not
            // overwritten.
            val fileName = "JPEG_down" + System.currentTimeMillis() + ".jpg"
            val saveBitmapFile = ImageUtil.saveBitmapFile(bitmap, File(fileDir, fileName))
            IFileUtils.getInstance().saveImage2GalleryByPath(saveBitmapFile.absolutePath)
        }catch (e:Exception){
            throw Exception("保存照片异常")
        }
    }
}
