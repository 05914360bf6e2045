/*
 * Drives MakeActivity under Robolectric against LocalServers. open starts the servers, resets the
 * PhotoSaveManager singleton and builds the screen with the default card and a photo path. The
 * tests cover the editor flow, the handover of a photo that can't be cut out, a screen opened
 * without a card, and a save whose folder can't be made. waitFor polls for asynchronous results.
 * frame lets the main looper run so list items are laid out before they are tapped.
 */
package com.alvirix.module_zjz.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.alvirix.module_zjz.R
import com.alvirix.module_zjz.data.IdPhotoSizeUtil
import com.alvirix.module_zjz.utils.PhotoSaveManager
import com.alvirix.module_zjz.view.PhotoFrame
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.photoFile
import com.zaltabex.libbasecoreui.waitFor
import localserver.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MakeActivityTest {

    private fun open(path: String): MakeActivity {
        LocalServers.start()
        // Reset so helpers left by an earlier test can't satisfy the waitFor conditions at once.
        PhotoSaveManager.getInstance().reset()
        val intent = Intent(BaseApplication.getApplication(), MakeActivity::class.java)
            .putExtra("card", IdPhotoSizeUtil.getDefaultPhotoSize()).putExtra("path", path)
        return Robolectric.buildActivity(MakeActivity::class.java, intent).setup().get()
    }

    /**
     * Advances the main looper's clock by 100 ms, running posted and delayed work such as
     * RecyclerView layout.
     */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun tap(act: Activity, list: Int, position: Int) {
        frame()
        // The !! fails the test if the item at that position hasn't been laid out yet.
        act.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Cut-out shown, a background colour, a garment, and the eraser's result taken back. */
    @Test
    fun photoThroughTheEditor() {
        val act = open(photoFile())
        val saveManager = PhotoSaveManager.getInstance()
        // The cut-out arrives asynchronously; until emptyBgPhoto is set the helper can't be
        // checked.
        waitFor { saveManager.simpleHelper?.emptyBgPhoto != null }
        val plain = act.curHelper
        assertSame(plain, saveManager.simpleHelper)
        // With no background chosen yet, the base photo is the cut-out itself.
        assertSame(plain.emptyBgPhoto, plain.basePhoto)
        // The default card is 25 mm and 295 px wide.
        assertEquals("25mm / 295px", act.findViewById<PhotoFrame>(R.id.photo_frame).widthText)

        // The third colour in the list; the helper stores it as "#4e80da" and the layout shows it
        // as the opaque 0xff4e80da.
        tap(act, R.id.rv_color, 2)
        assertEquals("#4e80da", plain.bgColor)
        assertEquals(0xff4e80da.toInt(), (act.findViewById<RelativeLayout>(R.id.main_bit).background as ColorDrawable).color)

        act.findViewById<View>(R.id.ivChangeClothing).performClick()
        tap(act, R.id.rv_cloth, 0)
        // A garment gets its own helper, keyed by its dress type "man1", which is also cut out
        // asynchronously.
        waitFor { saveManager.getHelper("man1")?.emptyBgPhoto != null }
        val dressed = act.curHelper
        assertEquals("man1", dressed.dressType)
        // Only the dressed helper is listed; it carries over the chosen colour, and the plain
        // helper stays the simpleHelper.
        assertEquals(listOf(dressed), act.listPhotoHelper)
        assertEquals("#4e80da", dressed.bgColor)
        assertSame(plain, saveManager.simpleHelper)

        act.findViewById<View>(R.id.iv_xiangpi).performClick()
        val toEraser = shadowOf(act).nextStartedActivityForResult
        // The eraser is built from the very intent MakeActivity started for a result.
        val eraser = Robolectric.buildActivity(EraserActivity::class.java, toEraser.intent).setup().get()
        val canvas = eraser.findViewById<View>(R.id.drawingImageView)
        val t = SystemClock.uptimeMillis()
        // One stroke: down at (10,10) and up at (20,20).
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 20f, 20f, 0))
        eraser.findViewById<View>(R.id.next).performClick()
        val back = shadowOf(eraser)
        assertEquals(Activity.RESULT_OK, back.resultCode)
        // The result carries a file URI, and that file must exist until MakeActivity takes it.
        val erased = File(back.resultIntent.getParcelableExtra<android.net.Uri>("BitUri")!!.path!!)
        assertTrue(erased.exists())
        // Delivering the result gives the dressed helper a new cut-out, which also becomes its
        // base photo, and the temporary file is deleted.
        shadowOf(act).receiveResult(toEraser.intent, back.resultCode, back.resultIntent)
        assertNotSame(plain.emptyBgPhoto, dressed.emptyBgPhoto)
        assertSame(dressed.emptyBgPhoto, dressed.basePhoto)
        assertFalse(erased.exists())
    }

    /** A photo the ID-photo service can't cut out goes to CherryActivity with the card and path. */
    @Test
    fun failedCutOutOpensCherry() {
        // person = false gives a photo that LocalServers' ID-photo service can't cut out.
        val path = photoFile(person = false)
        val act = open(path)
        // The handover happens only after the asynchronous request, so the test waits for the
        // screen to finish.
        waitFor { act.isFinishing }
        val next = shadowOf(act).nextStartedActivity
        assertEquals(CherryActivity::class.java.name, next.component!!.className)
        assertEquals(path, next.getStringExtra("path"))
        assertNotNull(next.getSerializableExtra("card"))
    }

    /** A screen opened without a card closes before any request. */
    @Test
    fun withoutCard_closesAtOnce() {
        LocalServers.start()
        // The intent carries a path but no card.
        val intent = Intent(BaseApplication.getApplication(), MakeActivity::class.java).putExtra("path", photoFile())
        val act = Robolectric.buildActivity(MakeActivity::class.java, intent).setup().get()
        assertTrue(act.isFinishing)
        // No dialog at all was shown, which checks that the screen closes before any request.
        assertNull(ShadowDialog.getLatestDialog())
    }

    /** A save folder that can't be made ends the save as a failure: the wait dialog goes, the screen stays. */
    @Test
    fun saveWithoutFolder_endsAsFailure() {
        val act = open(photoFile())
        waitFor { PhotoSaveManager.getInstance().simpleHelper?.emptyBgPhoto != null }
        // The parent folder of ZJZ_SAVE_DIR.
        val pictures = File(MakeActivity.ZJZ_SAVE_DIR).parentFile!!
        pictures.deleteRecursively()
        pictures.parentFile!!.mkdirs()
        // A plain file in that folder's place keeps the save folder from being created.
        pictures.createNewFile()
        try {
            act.findViewById<View>(R.id.tvSave).performClick()
            // The wait dialog shows at once on the click, and must close once the save fails.
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            waitFor { !ShadowDialog.getLatestDialog().isShowing }
            assertFalse(act.isFinishing)
        } finally {
            // Removing the file in finally lets later tests create the folder again.
            pictures.delete()
        }
    }
}
