/*
 * Fills a folder with two JPEGs, an empty JPEG and a PNG, and opens FileListActivity on it through
 * show. Only the two non-empty JPEGs are listed. Tapping a row opens a menu: item 1 starts an
 * intent wrapping a share whose stream is a FileProvider Uri, and item 0 deletes that row's file,
 * toasts, and shrinks the list to one. A path that is a plain file shows the empty view.
 */
package com.zaltabex.module_home.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.libbasecoreui.photoFile
import com.zaltabex.libbasecoreui.texts
import com.zaltabex.module_home.R
import com.zaltabex.module_home.toastText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileListActivityTest {
    /** A folder's photos listed; one shared through the FileProvider, one deleted through the bottom menu. */
    @Test
    fun listsTheFolderPhotos_sharesOne_deletesOne() {
        // photoFile writes into the cache folder, so album is a sibling of photo.jpg there.
        val dir = File(File(photoFile()).parentFile, "album").apply { mkdirs() }
        val a = File(photoFile("album/a.jpg"))
        photoFile("album/b.jpg")
        // The zero-length and .png files are there so the count of 2 shows both are left out.
        File(dir, "empty.jpg").createNewFile()
        File(dir, "c.png").writeBytes(a.readBytes())
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        FileListActivity.show(caller, dir.path, "我的证件照")
        val act = Robolectric.buildActivity(FileListActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val rv = act.findViewById<RecyclerView>(R.id.rv_file_list)
        // measure(0, 0) is unspecified both ways; the layout then gives the rows room to exist as
        // children.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        assertEquals(2, rv.adapter!!.itemCount)
        assertEquals("证件照", texts(rv.getChildAt(0))[0])

        rv.getChildAt(0).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // The started intent carries the share intent in EXTRA_INTENT, and the photo Uri sits
        // inside that.
        val share = shadowOf(act).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.example.app.fileprovider", uri.authority)

        // The same first row is tapped again, so the deleted file is the one whose Uri was shared.
        rv.getChildAt(0).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        assertEquals("已删除", toastText())
        assertEquals(1, rv.adapter!!.itemCount)
        assertEquals(1, dir.listFiles { f -> f.name.endsWith(".jpg") && f.length() > 0 }!!.size)
        // The Uri's last segment is the shared file's name, which must now be missing from the
        // folder.
        assertFalse(File(dir, uri.lastPathSegment!!).exists())
    }

    /** A folder that exists but can't be listed (here a file stands in for it) shows as empty. */
    @Test
    fun unlistableFolder_showsEmpty() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A plain file's path is passed as the folder.
        FileListActivity.show(caller, photoFile(), "我的证件照")
        val act = Robolectric.buildActivity(FileListActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.rela_cg).visibility)
    }
}
