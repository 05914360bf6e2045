/*
 * Builds ID photos by drawing a stored foreground bitmap over a solid background colour and lays
 * each one out as an arrangement sheet. Both images are written as JPEGs, registered with the
 * gallery and uploaded. showIdPhotos fills blankBgIdPhoto, downloading it once, and posts preview
 * bitmaps. The two save methods then reuse that bitmap and report through ldaSaveResult.
 * loadHdPhotoBitmap separately requests a high-resolution version into idPhotoHdBlankBg, which the
 * saves use only when alsoSaveHdPhoto is set and that request has already succeeded; all work runs
 * in viewModelScope on Dispatchers.IO over plain var fields.
 */
package com.zaltabex.module_home.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Environment
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.UriUtils
import com.example.lib_common.bean.Card
import com.example.lib_common.util.TypeSettingLogic
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.alvirix.module_zjz.data.IdPhotoResult
import com.alvirix.module_zjz.data.IdPhotoSizeUtil
import com.alvirix.module_zjz.data.PiCutDataProvider
import com.alvirix.module_zjz.picup.IdPhotoParameter
import com.alvirix.module_zjz.picup.PiCupClient
import com.alvirix.module_zjz.utils.IFileUtilsEx
import com.alvirix.module_zjz.utils.ImageUtil
import com.ll.module_baishanyun_ll.upload.BSUpload

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.Request

open class PhotoSaveModel : BaseViewModel2() {
    /**
     * Foreground photo reused for every background colour; showIdPhotos sets it only while it is
     * null, so a later result with a different image URL keeps the first bitmap.
     */
    protected var blankBgIdPhoto: Bitmap? = null

    val ldaBmPhoto: MutableLiveData<Bitmap> = MutableLiveData()
    val ldaBmArrangePhoto: MutableLiveData<Bitmap> = MutableLiveData()
    /**
     * Path last passed to loadHdPhotoBitmap, compared on the next call to skip a repeated request.
     */
    private var hdPhotoOriginSource: String = ""

    /**
     * The first value is true when at least the single photo was saved; the second is
     * blankBgIdPhoto rather than the coloured result, or null on failure.
     */
    val ldaSaveResult: MutableLiveData<Pair<Boolean, Bitmap?>> = MutableLiveData()

    /**
     * 单色证件照保存
     */
    fun saveSingleColorPhoto(bgColor: String, card: Card, alsoSaveHdPhoto: Boolean = false) =
        viewModelScope.launch(Dispatchers.IO) {
            // Saving needs showIdPhotos, or a subclass, to have set the foreground bitmap first.
            if (null == blankBgIdPhoto) {
                showToast("证件照图片异常，请重新生成~")
                return@launch
            }
            var urlIdPhotoOri: Uri? = null
            var urlIdPhotoArrange: Uri? = null
            try {
                showLoading()
                // The steps run in sequence inside one try, so a throw at any point skips the
                // later steps and the URIs already set decide the result; for example, if
                // uploading the single photo throws, urlIdPhotoOri is set, urlIdPhotoArrange stays
                // null and the partial-success branch runs.
                val irSingle = loadIdPhoto(blankBgIdPhoto!!, bgColor)
                urlIdPhotoOri = savePhoto(irSingle)
                urlIdPhotoOri?.let {
                    BSUpload.upload(UriUtils.uri2File(it)!!)
                }
                // The sheet is built from the coloured photo, so it carries the same background.
                val irArrange = loadArrangePhoto(irSingle, card)
                urlIdPhotoArrange = savePhoto(irArrange)
                urlIdPhotoArrange?.let {
                    BSUpload.upload(UriUtils.uri2File(it)!!)
                }
                if (alsoSaveHdPhoto) {
                    // Null when the HD bitmap has not been loaded; in that case no HD file is
                    // written and the outcome is unaffected.
                    val hdBlank = getHdPhotoWithBg(bgColor)
                    hdBlank?.let {
                        val urlIdPhotoHd = savePhoto(hdBlank)
                        urlIdPhotoHd?.let { uri ->
                            BSUpload.upload(UriUtils.uri2File(uri)!!)
                        }
                    }
                }
            } catch (e: Throwable) {
                LogUtils.d("保存证件照失败，msg = ${e.message}")
                e.printStackTrace()
            }
            // Runs after the catch, so loading is hidden after both success and a thrown failure.
            hideLoading()
            // HD saving never influences which branch is taken.
            when {
                urlIdPhotoOri != null && urlIdPhotoArrange != null -> saveIdPhotoSuccess()
                urlIdPhotoOri != null -> saveIdPhotoSuccessArrangeFail()
                else -> saveIdPhotoFail()
            }
        }

    private suspend fun saveIdPhotoSuccess() {
        showToast("制作完成~")
        ldaSaveResult.postValue(Pair(true, blankBgIdPhoto))
    }

    private suspend fun saveIdPhotoFail() {
        showToast("保存失败~")
        ldaSaveResult.postValue(Pair(false, null))
    }

    private suspend fun saveIdPhotoSuccessArrangeFail() {
        showToast("制作完成，排版照制作失败。")
        ldaSaveResult.postValue(Pair(true, blankBgIdPhoto))
    }


    /**
     * 多色证件照保存
     */

    fun saveMultiColorPhoto(card: Card, alsoSaveHdPhoto: Boolean = false) = viewModelScope.launch(Dispatchers.IO) {
        if (null == blankBgIdPhoto) {
            showToast("证件照图片异常，请重新生成~")
            return@launch
        }
        // At most the first eight colours are used; a shorter list is used whole.
        val colors = PiCutDataProvider.getColorData().take(8)
        // Each flag becomes true once any colour saves that kind of file, so one success among the
        // colours is enough for the success message.
        var isOriSaved = false
        var isArrangeSaved = false
        try {
            showLoading()
            // The try wraps the whole loop, so a throw for one colour also stops all remaining
            // colours.
            for (color in colors) {
                val colorIR = loadIdPhoto(blankBgIdPhoto!!, color.color)
                val urlIdPhotoOriTemp = savePhoto(colorIR)
                if (null != urlIdPhotoOriTemp) {
                    BSUpload.upload(UriUtils.uri2File(urlIdPhotoOriTemp)!!)
                    isOriSaved = true
                }
                val irMulti = loadArrangePhoto(colorIR, card)
                val urlIdPhotoArrange = savePhoto(irMulti)
                if (null != urlIdPhotoArrange) {
                    BSUpload.upload(UriUtils.uri2File(urlIdPhotoArrange)!!)
                    isArrangeSaved = true
                }
                if (alsoSaveHdPhoto) {
                    val hdBlank = getHdPhotoWithBg(color.color)
                    hdBlank?.let {
                        savePhoto(it)?.run {
                            val file = UriUtils.uri2File(this)
                            BSUpload.upload(file!!)
                        }
                    }
                }
            }

        } catch (e: Throwable) {
            LogUtils.d("保存多底色失败，msg=${e.message}")
            e.printStackTrace()
        }
        hideLoading()
        when {
            isOriSaved && isArrangeSaved -> saveIdPhotoSuccess()
            isOriSaved -> saveIdPhotoSuccessArrangeFail()
            else -> saveIdPhotoFail()
        }
    }


    /**
     * Returns the gallery URI from IFileUtilsEx, or null if any step throws an Exception; callers
     * treat null as not saved.
     */
    suspend fun savePhoto(bitmap: Bitmap?): Uri? {
        return try {
            //bitmap保存为图片
            val saveFile = File(ID_PHOTO_SAVE_DIR)
            if (!saveFile.exists()) {
                saveFile.mkdirs()
            }
            // The name is the fixed prefix plus the current epoch milliseconds, e.g. 123 ms gives
            // JPEG_ZJZ_down_1123.jpg.
            val savePicName = "JPEG_ZJZ_down_1" +
                    System.currentTimeMillis() + ".jpg"
            val file = ImageUtil.saveBitmapFile(
                bitmap,
                File(saveFile, savePicName)
            )
            IFileUtilsEx.saveImage2GalleryByPath(file.absolutePath)
        } catch (e: Exception) {
            null
        }
    }

    fun showIdPhotos(idPhotoResult: IdPhotoResult, bgColor: String, card: Card) =
        viewModelScope.launch(Dispatchers.IO) {
            showLoading()
            // The image is downloaded only once; later calls reuse the cached foreground whatever
            // idPhotoResult holds.
            if (null == blankBgIdPhoto) {
                blankBgIdPhoto = getBitmapFromUrl(idPhotoResult.data.idPhotoImage)
            }
            if (null == blankBgIdPhoto) {
                hideLoading()
                showToast("证件照图片异常，请重新生成~")
                return@launch
            }
            val irSingle = loadIdPhoto(blankBgIdPhoto!!, bgColor)
            // Null when the card has a zero dimension or layout fails; that null is posted as is.
            val irMulti: Bitmap? = loadArrangePhoto(irSingle, card)

            ldaBmPhoto.postValue(irSingle)
            ldaBmArrangePhoto.postValue(irMulti)
            hideLoading()
        }

    fun loadHdPhotoBitmap(bgColor: String, originPath: String) =
        viewModelScope.launch(Dispatchers.IO) {
            // Skips the request when the same source already produced an HD bitmap. The source is
            // recorded and the previous bitmap dropped before the request, so a failed request
            // leaves the bitmap null and the next call retries.
            if (hdPhotoOriginSource == originPath && idPhotoHdBlankBg != null) return@launch
            hdPhotoOriginSource = originPath
            idPhotoHdBlankBg = null
            showLoading()
            // 加载高清大图,用于换背景色
            val wh = IdPhotoSizeUtil.getHdPhotoSize()
            // E.g. "#FFFFFF" becomes "FFFFFF", used for both the photo and the print background.
            val pureBgColor = bgColor.replace("#", "")
            val parameter = IdPhotoParameter()
            parameter.run {
                this.bgColor = pureBgColor
                dpi = 300
                mmHeight = wh.h
                mmWidth = wh.w
                printMmHeight = 210
                printMmWidth = 150
                printBgColor = pureBgColor
            }
            PiCupClient.getInstance().postIdPhoto(
                BaseApplication.getApplication(),
                originPath,
                parameter,
                object : PiCupClient.Callback {
                    override fun onResult(idPhotoResult: IdPhotoResult) {
                        hideLoading()
                        // A null code counts as a failure, like any non-zero code. The HD bitmap
                        // stays null.
                        if (idPhotoResult.code == null || idPhotoResult.code != 0) {
                            showToast("数据异常，加载高清大图失败")
                            return
                        }
                        // 处理返回数据
                        idPhotoHdBlankBg = getBitmapFromUrl(idPhotoResult.data.idPhotoImage)
                        LogUtils.d("加载高清大图成功，idPhotoHdBlankBg?${idPhotoHdBlankBg != null}")
                    }

                    override fun onFail(msg: String) {
                        hideLoading()
                        showToast("网络异常，加载高清大图失败")
                        Log.e("error", msg)
                    }
                }
            )
        }


    private var idPhotoHdBlankBg: Bitmap? = null

    /**
     * Makes a blocking request with a new OkHttpClient per call, so it must run off the main
     * thread; a missing body, undecodable bytes or any throwable all yield null.
     */
    private fun getBitmapFromUrl(url: String): Bitmap? {
        return try {
            val request: Request = Request.Builder().url(url).build()
            val response = OkHttpClient()
                .newCall(request)
                .execute()
            val bitmap = response.body?.byteStream()?.use {
                BitmapFactory.decodeStream(it)
            }
            bitmap
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Null until loadHdPhotoBitmap has stored an HD bitmap; otherwise that bitmap is recoloured
     * exactly like the normal photo.
     */
    private suspend fun getHdPhotoWithBg(bgColor: String): Bitmap? {
        return idPhotoHdBlankBg?.run {
            loadIdPhoto(this, bgColor)
        }
    }


    /**
     * Creates a blank ARGB_8888 bitmap of the photo's size, fills it with the colour, then draws
     * the photo at the origin, so the fill shows wherever the photo is transparent.
     * Color.parseColor throws IllegalArgumentException for an unparsable string, which the
     * callers' catch blocks absorb.
     */
    private suspend fun loadIdPhoto(photoBg: Bitmap, bgColor: String): Bitmap {
        val bitmap = Bitmap.createBitmap(photoBg.width, photoBg.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.parseColor(bgColor))
        val paint = Paint()
        paint.isAntiAlias = true
        canvas.drawBitmap(photoBg, 0f, 0f, paint)
        return bitmap
    }

    private suspend fun loadArrangePhoto(photoBg: Bitmap, card: Card): Bitmap? {
        return try {
            // The return inside try leaves the function directly with null before any layout
            // object is created.
            if (card.h == 0 || card.w == 0) {
                return null
            }
            val typeSettingLogic = TypeSettingLogic()
            typeSettingLogic.setCardBitmap(photoBg)
            // Scale is photo pixels per card.h/10 unit: a 413 px tall photo with card.h = 350
            // gives 413 / 35.0 ≈ 11.8.
            typeSettingLogic.radio = (photoBg.height / (card.h / 10f))
            typeSettingLogic.setWidthCard(card.w / 10f)
            typeSettingLogic.setHeightCard(card.h / 10f)
            typeSettingLogic.get(2, 4)

        } catch (e: Throwable) {
            // Any failure during layout yields null after the stack trace is printed.
            null.also {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Evaluated once when the companion object is initialised, as the public Pictures
         * directory plus a named subfolder; savePhoto creates the folder when it is missing.
         */
        val ID_PHOTO_SAVE_DIR = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        ).toString() + File.separator + "证件照"
    }
}
