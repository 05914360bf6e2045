/*
 * Checks the cloud-file path with the feature enabled. A bitmap saved to the cache is expected to
 * reach the local storage server under the ocr-file prefix. The user's cloud-file list, page 1,
 * then reports exactly one file whose URL ends in the saved name and whose size equals the stored
 * object's byte count.
 */
package com.ll.module_baishanyun_ll.upload

import android.graphics.Bitmap
import android.graphics.Color
import com.alvirix.module_zjz.signIn
import com.example.lib_common.manager.AdditionalManager
import com.example.lib_common.util.PhotoSaveUtil
import com.ll.module_baishanyun_ll.bean.CloudFileApiData
import com.ll.module_baishanyun_ll.utils.CloudFileUtil
import com.zaltabex.libbasecoreui.waitFor
import kotlinx.coroutines.runBlocking
import localserver.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BSUploadTest {

    /** With cloud files on, a saved photo is uploaded to the storage and reported as the user's cloud file. */
    @Test
    fun savedPhotoUploadedAndReported() {
        signIn()
        AdditionalManager.getInstance().isEnableCloudFile = true
        PhotoSaveUtil.createDir("order_upload")
        val bm = Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        val uri = PhotoSaveUtil.savePhotoToCache(bm, "photo")!!
        val name = uri.lastPathSegment!!

        var files: CloudFileApiData? = null
        // The upload happens on other threads, so the list is fetched again until it is non-empty;
        // waitFor gives up after 30 s.
        waitFor {
            files = runBlocking { CloudFileUtil.getInstance().getCloudFile0(1) }
            files?.data_list?.isNotEmpty() == true
        }
        // Any stored key ending in the cache file's name counts; the exact key is read on the size
        // check below.
        assertTrue(LocalServers.storedKeys().any { it.endsWith("an-static/ocr-file/$name") })
        val file = files!!.data_list.single()
        assertTrue(file.url.endsWith(name))
        assertEquals(LocalServers.storedObject("ijj-static/an-static/ocr-file/$name")!!.size, file.size)
        // The flag lives on a singleton, so it is turned off again for later tests; a failed
        // assert above skips this.
        AdditionalManager.getInstance().isEnableCloudFile = false
    }
}
