/*
 * Puts a single ID photo and its arranged sheet into the activity's two image views; either bitmap
 * may be null and is passed through unchanged.
 */
package com.zaltabex.module_home.activity

import android.graphics.Bitmap

class IdPhotoShowUpdate(private val activity: BuyAndSaveActivity2,
                        private val  idPhotoShow: Bitmap?,
                        private val  arrangePhotoShow: Bitmap?) {

    fun run() {
        activity.binding.ivPhotoSingle.setImageBitmap(idPhotoShow)
        activity.binding.ivPhotoSet.setImageBitmap(arrangePhotoShow)
    }
}
