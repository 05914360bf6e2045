/*
 * Runs CameraActivity under Robolectric with a camera shadow that returns the bytes of photoFile()
 * as the JPEG taken. Tapping the shutter must start MakeActivity with the default card, named 一寸.
 * The path it passes must hold exactly those bytes. The camera screen must be finishing
 * afterwards.
 */
package com.alvirix.module_zjz.activity

import android.content.Intent
import android.hardware.Camera
import android.view.View
import com.alvirix.module_zjz.R
import com.alvirix.module_zjz.data.IdPhotoSizeUtil
import com.example.lib_common.bean.Card
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.photoFile
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCamera
import java.io.File

/** The host's camera: hands over a real portrait JPEG as the picture taken. */
@Implements(Camera::class)
class PortraitCamera : ShadowCamera() {
    /**
     * Only the JPEG callback is called, with a null camera; the shutter and raw callbacks are
     * never invoked.
     */
    @Implementation
    override fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
        jpeg?.onPictureTaken(File(photoFile()).readBytes(), null)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PortraitCamera::class])
class CameraActivityTest {

    /** The photo taken opens the editor with the card. */
    @Test
    fun takenPhotoReachesEditor() {
        val intent = Intent(BaseApplication.getApplication(), CameraActivity::class.java)
            .putExtra("card", IdPhotoSizeUtil.getDefaultPhotoSize()).putExtra("mode", 0)
        // setup() takes the activity through create, start and resume, so its views and click
        // handlers are ready.
        val act = Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
        act.findViewById<View>(R.id.img_camera).performClick()

        val editor = shadowOf(act).nextStartedActivity
        // nextStartedActivity pops the first intent the activity started, which must target the
        // editor.
        assertEquals(MakeActivity::class.java.name, editor.component!!.className)
        assertEquals("一寸", (editor.getSerializableExtra("card") as Card).name)
        // Byte equality shows the picture reaches the editor's file unchanged.
        assertArrayEquals(File(photoFile()).readBytes(), File(editor.getStringExtra("path")!!).readBytes())
        assertTrue(act.isFinishing)
    }
}
