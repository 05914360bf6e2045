/*
 * Reads the helper's photo and derives an arranged sheet from it in the caller's coroutine
 * context. It then switches to the main thread to show both bitmaps through IdPhotoShowUpdate.
 */
package com.zaltabex.module_home.activity

import com.alvirix.module_zjz.utils.PhotoHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetIntentPhotosTask(private val helper: PhotoHelper,
                          private val activity: BuyAndSaveActivity2) {

    suspend fun run() {
        var idPhotoShow = helper.photo
        // The arrangement is built from the photo just read, so both views show the same source
        // image.
        var arrangePhotoShow = helper.getArrangePhoto(idPhotoShow)
        // Android views may only be changed on the main thread, so the UI update is moved there.
        withContext(Dispatchers.Main) {
            IdPhotoShowUpdate(activity, idPhotoShow, arrangePhotoShow).run()
        }
    }
}

suspend fun prepareSimpleHelper(helper: PhotoHelper, activity: BuyAndSaveActivity2) = SetIntentPhotosTask(helper, activity).run()
