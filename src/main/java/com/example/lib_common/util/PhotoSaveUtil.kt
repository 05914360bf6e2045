/*
 * Saves and lays out ID photos. It keeps two folders: a public folder under the shared Pictures
 * directory, and per-order cache folders under the app cache directory. A photo can be drawn over
 * a color or drawable background and laid out on a sheet, and bitmaps can be downloaded over HTTP.
 * JPEGs are written either to the cache folder or to the public album, and saved files are passed
 * to AdditionalManager for upload. createDir must run before savePhotoToCache or a default
 * copyToAlbum, because both read curCacheDir, which stays empty until then.
 */
package com.example.lib_common.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.UriUtils
import com.example.lib_common.bean.Card
import com.example.lib_common.manager.AdditionalManager
import com.zaltabex.libbasecoreui.BaseApplication
import com.ijj.tookit.file.MediaExt
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

object PhotoSaveUtil {
    private const val TAG = "PhotoSaveUtil"

    private const val PHOTO_ORDER_DIR = "photo_order"

    const val PHOTO_FREE_DIR = "PassportPhoto"

    /**
     * Caches the absolute path after the first getFreeDir call; blank means not yet computed.
     */
    private var freeDir = ""

    /**
     * Set only by createDir; each call replaces it, so later saves go to the most recently created
     * folder.
     */
    private var curCacheDir = ""


    /**
     * 自由图片目录
     */
    fun getFreeDir(): String {
        // The path is built once; later calls return the cached string without checking that the
        // folder still exists.
        if (freeDir.isBlank()) {
            val targetDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), PHOTO_FREE_DIR)
            if (!targetDir.exists()) {
                targetDir.mkdirs()
            }
            freeDir = targetDir.absolutePath
        }
        return freeDir
    }

    /**
     * 最基础的目录
     */
    fun getPhotoBaseDir(): File? {
        val targetDir = File(BaseApplication.getApplication().cacheDir, PHOTO_ORDER_DIR)
        // Returns null instead of creating the folder, unlike createDir, so callers must handle a
        // missing base.
        return if (!targetDir.exists()) null else targetDir
    }

    /**
     * 创建子目录
     */
    fun createDir(folderName: String): File {
        //订单的基础目录
        val parentDir = File(BaseApplication.getApplication().cacheDir, PHOTO_ORDER_DIR)
        if (!parentDir.exists()) {
            parentDir.mkdirs()
        }
        val targetDir = File(parentDir, folderName)
        if (!targetDir.exists()) {
            targetDir.mkdirs()
        }
        // Becomes the shared target for savePhotoToCache and for copyToAlbum when it is called
        // without a folder.
        curCacheDir = targetDir.absolutePath
        LogUtils.d("创建缓存目录=》" + curCacheDir + ", 是否存在" + File(curCacheDir).exists())
        return File(curCacheDir)
    }

    fun getCurCacheDir(): String {
        return curCacheDir
    }

    /**
     * 添加背景颜色到照片上
     */
    fun addBgToPhoto(bitmap: Bitmap, bgColor: String, bgPic: Int = 0): Bitmap {
        // The new canvas matches the photo size, and ARGB_8888 keeps alpha, so transparent areas
        // of the photo show the background drawn below.
        val bitmapNew = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmapNew)
        val paint = Paint()
        paint.isAntiAlias = true
        // A non-zero drawable resource takes precedence and is stretched to fill the canvas; if
        // any step throws, the color is used instead.
        if (bgPic != 0) {
            try {
                val bitmapBg = BitmapFactory.decodeResource(BaseApplication.getApplication().resources, bgPic)
                val bitmapBg2: Bitmap = Bitmap.createScaledBitmap(bitmapBg, bitmapNew.width, bitmapNew.height, true)
                canvas.drawBitmap(bitmapBg2, null, Rect(0, 0, bitmapNew.width, bitmapNew.height), paint)
            } catch (e: Exception) {
                try {
                    // An unparseable color is only logged, leaving the background transparent.
                    canvas.drawColor(Color.parseColor(bgColor))
                } catch (e: Exception) {
                    Log.e(TAG, "addBgToPhoto: bgColor=$bgColor")
                }
            }
        } else {
            try {
                canvas.drawColor(Color.parseColor(bgColor))
            } catch (e: Exception) {
                Log.e(TAG, "addBgToPhoto: bgColor=$bgColor")
            }
        }
        // The photo is drawn unscaled at the origin, on top of whichever background was applied.
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return bitmapNew
    }

    /**
     * 根据bitmap排版并输出
     */
    fun makeArrangePhoto(bitmap: Bitmap, card: Card): Bitmap? {
        try {
            // Zero card dimensions are rejected, which keeps the ratio below from dividing by
            // zero.
            if (card.h == 0) {
                return null
            }
            if (card.w == 0) {
                return null
            }
            val tp = TypeSettingLogic()
            tp.cardBitmap = bitmap

            //放大比例，把照片根据比例放大，单位是1mm
            val smallRatio = card.h / 10f
            // Example: card.h = 480 gives smallRatio 48; a photo 960 px tall then gives radio 960
            // / 48 = 20 pixels per unit.
            val radio = bitmap.height / smallRatio
            tp.radio = radio

            tp.widthCard = card.w / 10f
            tp.heightCard = card.h / 10f
            return tp.get(2, 4)
        } catch (ex: Throwable) {
            // Any throwable, including memory errors while drawing, ends in a null result.
            ex.printStackTrace()
            return null
        }
    }

    /**
     * 加载照片
     */
    fun getBitmapFromUrl(url: String): Bitmap? {
        return try {
            val client = OkHttpClient()
            val request: Request = Request.Builder()
                .url(url)
                .build()
            // execute() blocks the calling thread, so Android forbids calling this on the main
            // thread; a missing body or undecodable stream yields null.
            val response: Response = client.newCall(request).execute()
            response.body?.byteStream()?.use {
                BitmapFactory.decodeStream(it)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 将图片保存到缓存区目录
     */
    fun savePhotoToCache(bitmap: Bitmap?, prefix: String): Uri? {
        if (bitmap == null) {
            return null
        }
        return try {
            // For prefix "id" the name is "id_" plus the current millisecond time plus ".jpg".
            val fileName = prefix + "_" + System.currentTimeMillis() + ".jpg"
            val targetFile = File(curCacheDir, fileName)
            // saveToFile rethrows on failure, so the upload is skipped and null is returned.
            val file = saveToFile(bitmap, targetFile)

            //上传到云
            AdditionalManager.getInstance().uploadPhoto(targetFile)

            UriUtils.file2Uri(file)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 保存到公共目录
     */
    fun savePhotoToPublic(bitmap: Bitmap?, prefix: String): Uri? {
        if (bitmap == null) {
            return null
        }
        var uri: Uri? = null
        try {
            // If saving throws, uri stays null; if only the upload step throws, the already saved
            // uri is still returned.
            uri = MediaExt.saveToAlbum(bitmap, BaseApplication.getApplication(), prefix + "_" + System.currentTimeMillis() + ".jpg", PHOTO_FREE_DIR,)

            //上传到云
            AdditionalManager.getInstance().uploadPhoto(UriUtils.uri2File(uri))
            Log.i(TAG, "savePhotoToPublic: prefix=$prefix, uri=$uri")
        } catch (e: Exception) {
            Log.i(TAG, "savePhotoToPublic: 异常=${e.message}")
        }
        return uri
    }

    /**
     * 保存到公共目录
     *  @param [specificFolder] 文件路径，为空时使用当前缓存目录
     *  @param [alsoUpload] 是否同步到云备份
     */
    suspend fun copyToAlbum(specificFolder: String = "",alsoUpload:Boolean = false) {
        // This only turns the manager's cloud flag on; nothing here turns it back off.
        if(alsoUpload){
            AdditionalManager.getInstance().isEnableCloudFile = true
        }
        // A blank argument falls back to the folder from the last createDir call.
        val parentSrcFile = if(specificFolder.isBlank()){
            File(curCacheDir)
        }else{
            File(specificFolder)
        }
        val parentDstFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), PHOTO_FREE_DIR)
        if (!parentDstFile.exists()) {
            parentDstFile.mkdirs()
        }
        // The album subfolder mirrors the source folder name, e.g. cache/photo_order/A1 goes to
        // Pictures/PassportPhoto/A1.
        val dstFile = File(parentDstFile, parentSrcFile.name)
        if (!dstFile.exists()) {
            dstFile.mkdirs()
        }
        // listFiles returns null for a missing folder, so nothing is copied. Only names ending in
        // "jpg" are taken, and each file has its own try, so one failure does not stop the rest.
        parentSrcFile.listFiles()?.forEach {
            try {
                if (it.name.endsWith("jpg")) {
                    val albumFile = File(dstFile, it.name)
                    MediaExt.copyToAlbum(it, BaseApplication.getApplication().applicationContext,
                        albumFile.name, PHOTO_FREE_DIR + File.separator + parentSrcFile.name)
                    Log.i(TAG, "保存到相册：" + albumFile.exists())
                    if(alsoUpload){
                        //同时上传到云端
                        AdditionalManager.getInstance().uploadPhoto(it)
                    }
                }
            } catch (t: Throwable) {
                Log.i(TAG, "移动到相册异常：" + t.message)
            }
        }
    }

    /**
     * 保存bitmap到文件
     */
    private fun saveToFile(bitmap: Bitmap, targetFile: File): File {
        // 保存bitmap文件
        var bo: BufferedOutputStream? = null
        try {
            bo = BufferedOutputStream(FileOutputStream(targetFile))
            // Quality 100 is the least lossy JPEG setting; JPEG keeps no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bo)
            bo.flush()
            bo.close()
        } catch (e: Throwable) {
            Log.i(TAG, "bitmap转file异常：" + e.message)
            // The caller treats the throw as not saved, so nothing is uploaded.
            throw e
        } finally {
            // Closes the stream on the path where compress or flush threw before the explicit
            // close.
            bo?.close()
        }
        return targetFile
    }

    /**
     * 结束写入并通知媒体库
     */
    private fun finishPending(uri: Uri, context: Context, resolver: ContentResolver, outputFile: File?) {
        val values = ContentValues()
        // Below Android Q the size is written and a scan broadcast makes the file visible; from Q
        // on, clearing IS_PENDING publishes the entry instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (outputFile != null) {
                values.put(MediaStore.Images.ImageColumns.SIZE, outputFile.length())
            }
            resolver.update(uri, values, null, null)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
        } else {
            values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
        }
    }
}
