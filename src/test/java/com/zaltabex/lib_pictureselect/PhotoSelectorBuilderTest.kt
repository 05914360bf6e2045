package com.zaltabex.lib_pictureselect

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.zaltabex.lib_pictureselect.entity.MediaEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotoSelectorBuilderTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun pick(answer: Intent?, resultCode: Int): List<MediaEntity>? {
        var got: List<MediaEntity>? = null
        PhotoSelectorBuilder.builder(activity).mode(PhotoConfig.Mode.PHOTO).maxCount(1).minCount(1)
            .isCopyToPrivate(true).listener { got = it }
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        assertEquals("image/*", request.intent.type)
        shadowOf(activity).receiveResult(request.intent, resultCode, answer)
        val end = System.currentTimeMillis() + 5000
        while (got == null && resultCode == Activity.RESULT_OK && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return got
    }

    @Test
    fun pickedPhoto_isCopiedIntoAppStorage_withPathAndSize() {
        val src = File(activity.cacheDir, "picked.jpg").apply { writeBytes(ByteArray(1234) { it.toByte() }) }
        val list = pick(Intent().setData(Uri.fromFile(src)), Activity.RESULT_OK)!!
        assertEquals(1, list.size)
        val path = list[0].path
        assertTrue(path.startsWith(activity.filesDir.absolutePath))
        assertEquals(1234L, list[0].size)
        assertEquals(1234L, File(path).length())
    }

    @Test
    fun backingOutOfThePicker_answersNothing() {
        assertNull(pick(null, Activity.RESULT_CANCELED))
    }
}
