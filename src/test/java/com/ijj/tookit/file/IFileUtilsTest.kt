package com.ijj.tookit.file

import android.graphics.Bitmap
import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class IFileUtilsTest {
    private val pictures get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

    @Test
    fun imageFile_goesIntoThePicturesFolder_andOneAlreadyThereStaysPut() {
        val src = File(RuntimeEnvironment.getApplication().cacheDir, "photo_1.jpg")
        Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, src.outputStream())

        val uri = IFileUtils.getInstance().saveImage2GalleryByPath(src.absolutePath)
        val copy = File(pictures, "photo_1.jpg")
        assertEquals(copy.absolutePath, uri!!.path)
        assertEquals(src.length(), copy.length())
        assertEquals(20, IFileUtils.getInstance().readBitmapByPath(copy.absolutePath)!!.width)

        val inAlbum = File(pictures, "证件照/a.jpg").apply { parentFile!!.mkdirs(); writeBytes(src.readBytes()) }
        assertEquals(inAlbum.absolutePath, IFileUtils.getInstance().saveImage2GalleryByPath(inAlbum.absolutePath)!!.path)
        assertTrue(inAlbum.length() > 0)

        assertNull(IFileUtils.getInstance().saveImage2GalleryByPath(File(pictures, "missing.jpg").absolutePath))
    }

    @Test
    fun bitmap_isSavedUnderItsAlbumFolder() {
        val uri = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).saveToAlbum(RuntimeEnvironment.getApplication(), "x.jpg", "PassportPhoto")
        assertTrue(File(pictures, "PassportPhoto/x.jpg").length() > 0)
        assertEquals(File(pictures, "PassportPhoto/x.jpg").absolutePath, uri!!.path)
    }
}
