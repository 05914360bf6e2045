/*
 * Tests the files SaveIdPhotoActivity writes into the public pictures directory, and two failure
 * paths of PhotoSaveModel. Saves are counted by file-name prefix before and after each run, so
 * files already in the directory do not affect the result. The model test reads the private field
 * idPhotoHdBlankBg by reflection to see whether an HD image is kept.
 */
package com.zaltabex.module_home.activity

import android.os.Environment
import android.widget.ImageView
import com.alvirix.module_zjz.activity.SavePhotoSuccessActivity
import com.alvirix.module_zjz.data.IdPhotoResult
import com.alvirix.module_zjz.data.IdPhotoSizeUtil
import com.alvirix.module_zjz.data.PiCutDataProvider
import com.alvirix.module_zjz.signIn
import com.example.lib_common.util.PhotoSaveUtil
import com.zaltabex.libbasecoreui.photoFile
import com.zaltabex.libbasecoreui.waitFor
import com.zaltabex.module_home.R
import com.zaltabex.module_home.lastStarted
import com.zaltabex.module_home.madeIdPhoto
import com.zaltabex.module_home.model.PhotoSaveModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SaveIdPhotoActivityTest {
    /**
     * Counts the files in PHOTO_FREE_DIR under the public pictures directory whose names start
     * with the prefix. A directory that does not exist counts as 0.
     */
    private fun saved(prefix: String) = (File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), PhotoSaveUtil.PHOTO_FREE_DIR)
        .listFiles() ?: emptyArray()).count { it.name.startsWith(prefix) }

    /** The single-colour save writes the photo and its print sheet; all colours write one pair per colour. */
    @Test
    fun singleAndAllColours_areWrittenToPassportPhoto() {
        signIn()
        for (multi in listOf(false, true)) {
            // Each pass, single colour first and then all colours, makes a fresh ID photo before
            // the activity is built.
            madeIdPhoto()
            val before = saved("photo") to saved("arrange")
            val act = Robolectric.buildActivity(SaveIdPhotoActivity::class.java).setup().get()
            waitFor { act.findViewById<ImageView>(R.id.ivPhotoSet).drawable != null }
            if (multi) act.findViewById<ImageView>(R.id.ivMultiColorPhotoSel).performClick()
            act.findViewById<android.view.View>(R.id.tvSave).performClick()
            waitFor { shadowOf(act).peekNextStartedActivity() != null }
            assertEquals(SavePhotoSuccessActivity::class.java.name, lastStarted(act)!!.component?.className)
            // n is 1 for the single-colour save and the size of getColorData() for all colours.
            // The photo and arrange counts must each grow by n, for example by 3 each if there are
            // three colours.
            val n = if (multi) PiCutDataProvider.getColorData()!!.size else 1
            assertEquals(before.first + n to before.second + n, saved("photo") to saved("arrange"))
        }
    }

    /** PhotoSaveModel: a photo that can't be downloaded hides loading and says so; a failed HD load for a new photo keeps no HD image of the last one. */
    @Test
    fun model_failedDownloadHidesLoading_failedHdDropsPreviousHd() {
        signIn()
        val model = PhotoSaveModel()
        // The port is bound and released at once, with no server started on it, so downloading the
        // photo URL fails.
        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        val result = IdPhotoResult().apply { data = IdPhotoResult.DataBean().apply { idPhotoImage = "http://localhost:$closedPort/none.png" } }
        model.showIdPhotos(result, "#FF0000", IdPhotoSizeUtil.getDefaultPhotoSize())
        waitFor { model.ldaLoading.value == false }
        assertEquals("证件照图片异常，请重新生成~", model.ldaToast.value)

        // The first HD load succeeds and sets the field. The second uses a photo made with person
        // = false, and its load fails with the HD toast. The field must then be null rather than
        // still holding the first image.
        val hd = PhotoSaveModel::class.java.getDeclaredField("idPhotoHdBlankBg").apply { isAccessible = true }
        model.loadHdPhotoBitmap("#FF0000", photoFile("hd_a.jpg"))
        waitFor { hd.get(model) != null }
        model.loadHdPhotoBitmap("#FF0000", photoFile("hd_b.jpg", person = false))
        waitFor { model.ldaToast.value == "数据异常，加载高清大图失败" }
        assertNull(hd.get(model))
    }
}
