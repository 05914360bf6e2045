/*
 * Holds one ID photo's state across its stages: the cut-out bitmaps without a background, the
 * chosen colour or local background image, the card spec and UI flags. The photo and hdPhoto
 * getters draw the stored background onto the matching cut-out each time they are read.
 * getArrangePhoto lays out a given photo according to the card. The high-definition cut-out is
 * requested from the remote client using pathOrigin, so hdPhoto and hdEmptyBgPhoto stay null until
 * that request succeeds.
 */
package com.alvirix.module_zjz.utils

import android.graphics.Bitmap
import android.util.Log

import com.blankj.utilcode.util.LogUtils
import com.example.lib_common.bean.Card
import com.example.lib_common.util.PhotoSaveUtil
import com.zaltabex.libbasecoreui.BaseApplication
import com.alvirix.module_zjz.data.IdPhotoResult
import com.alvirix.module_zjz.data.IdPhotoSizeUtil
import com.alvirix.module_zjz.picup.IdPhotoParameter
import com.alvirix.module_zjz.picup.PiCupClient

class PhotoHelper() {
    var card: Card? = null
    var idPhotoResult: IdPhotoResult? = null
    var basePhoto: Bitmap? = null//返回的原始的图片，还没有换底色，而这个图片也是基于裁剪后的原始图片，是基于人像抠图后的图片
    private var emptyBgHdPhoto: Bitmap? = null//此时为高清大图
    /**
     * This is a read-only view, so within this class only the API callback below assigns the HD
     * cut-out.
     */
    val hdEmptyBgPhoto: Bitmap?
        get() = emptyBgHdPhoto
    var emptyBgPhotoOrigin: Bitmap? = null//此时为查找边缘的图，也就是基于原始图片

    var dressType = ""

    var emptyBgPhoto: Bitmap? = null
    var bgColor: String = ""
    var bgPic: Int = 0//背景图片换成本地图片的资源id


    private val TAG = "PhotoHelper"
    var select = false//是否选中
    var checked = false//证件照验证的上传相片check是否通过
    var pathOrigin = ""


    /**
     * The value is recomputed on every access, so a change to bgColor or bgPic shows on the next
     * read; it is null while emptyBgPhoto is unset.
     */
    val photo: Bitmap? get() {
        return if (emptyBgPhoto != null) {
            PhotoSaveUtil.addBgToPhoto(emptyBgPhoto!!, bgColor, bgPic)
        } else null
    }


    fun getArrangePhoto(photo: Bitmap?): Bitmap? {
        return if (card != null&&photo!=null) {
            PhotoSaveUtil.makeArrangePhoto(photo,card!!)
        } else null
    }


    val hdPhoto: Bitmap? get() {
        return if (emptyBgHdPhoto != null) {
            PhotoSaveUtil.addBgToPhoto(emptyBgHdPhoto!!, bgColor, bgPic)
        } else null
    }




    fun getHdPhotoFromApi() {
        // The request is skipped when the HD cut-out is already loaded or no source path is set,
        // so calling this again after a success sends nothing.
        if (emptyBgHdPhoto == null && !pathOrigin.isBlank()) {
            val size = IdPhotoSizeUtil.getHdPhotoSize()
            val idPhotoParameter = IdPhotoParameter().apply {
                bgColor = "00000000"
                dpi = 300
                mmHeight = size.h
                mmWidth = size.w
                printMmHeight = 210
                printMmWidth = 150
                printBgColor = "00000000"
                dress = dressType
            }
            PiCupClient.getInstance()
                .postIdPhoto(
                    BaseApplication.getApplication(),
                    pathOrigin,
                    idPhotoParameter,
                    object : PiCupClient.Callback {
                        override fun onFail(msg: String) {
                            Log.e("error", msg)
                        }

                        override fun onResult(idPhotoResult: IdPhotoResult) {
                            Log.e(TAG, "获取高清大图onResult: $idPhotoResult")
                            // Only code 0 counts as success. Other codes, and onFail, just log and
                            // leave emptyBgHdPhoto null, so a later call sends the request again.
                            if (idPhotoResult.code == 0) {

                                emptyBgHdPhoto = PhotoSaveUtil.getBitmapFromUrl(
                                    idPhotoResult.data.idPhotoImage
                                )//获取到了无背景的
                                LogUtils.d("加载高清大图成功，emptyBgHdPhoto?${emptyBgHdPhoto != null}")
                            }
                        }
                    })
        }
    }

}
