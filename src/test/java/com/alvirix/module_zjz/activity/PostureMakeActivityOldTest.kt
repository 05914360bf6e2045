/*
 * Robolectric tests for PostureMakeActivityOld opened with only a "path" extra and no card. One
 * test waits for the image and its foreground, saves, and expects the activity to finish, the
 * foreground to be cleared, a toast, and at least one file in POSTURE_SAVE_DIR. The other passes a
 * path where no file exists and expects a hand-off to a next screen in mode 1, carrying the first
 * portrait size as its card.
 */
package com.alvirix.module_zjz.activity

import android.content.Intent
import android.view.View
import com.alvirix.module_zjz.R
import com.alvirix.module_zjz.data.DataProvider
import com.alvirix.module_zjz.signIn
import com.alvirix.module_zjz.view.imageviewtouch.ImageViewTouch
import com.example.lib_common.bean.Card
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.photoFile
import com.zaltabex.libbasecoreui.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PostureMakeActivityOldTest {

    @Test
    fun opensWithoutCard_segments_andSavesToTheAlbumFolder() {
        signIn()
        val intent = Intent(BaseApplication.getApplication(), PostureMakeActivityOld::class.java).putExtra("path", photoFile())
        val act = Robolectric.buildActivity(PostureMakeActivityOld::class.java, intent).setup().get()
        val main = act.findViewById<ImageViewTouch>(R.id.iv_main)
        // Saving is clicked only after both the drawable and the foreground have been set.
        waitFor { main.drawable != null && main.foreground != null }
        act.findViewById<View>(R.id.tvSave).performClick()
        waitFor { act.isFinishing }
        assertNull(main.foreground)
        assertEquals("您的证件照已保存到系统相册", ShadowToast.getTextOfLatestToast())
        // listFiles() returns null when the folder does not exist, so the !! fails the test in
        // that case as well as when the folder is empty.
        assertTrue(File(PostureMakeActivityOld.POSTURE_SAVE_DIR).listFiles()!!.isNotEmpty())
    }

    @Test
    fun segmentationFailure_withoutCard_opensCherryWithTheFirstPortraitSize() {
        signIn()
        // No file exists at this path, so segmentation fails and the activity takes its failure
        // route.
        val intent = Intent(BaseApplication.getApplication(), PostureMakeActivityOld::class.java).putExtra("path", "/no/such/photo.jpg")
        val act = Robolectric.buildActivity(PostureMakeActivityOld::class.java, intent).setup().get()
        waitFor { act.isFinishing }
        val next = shadowOf(act).nextStartedActivity
        // -1 is the default, so an absent "mode" extra fails the assertion.
        assertEquals(1, next.getIntExtra("mode", -1))
        assertEquals(DataProvider.getListPosture()[0].name, (next.getSerializableExtra("card") as Card).name)
    }
}
