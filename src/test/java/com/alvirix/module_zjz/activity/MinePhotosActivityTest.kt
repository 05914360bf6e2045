/*
 * Exercises MinePhotosActivity with cloud photos stored through LocalServers. It covers listing,
 * tab filters, multi-select delete and download, a delete that fails on the server, and load more
 * under a tab filter. Each test signs in a new user, uploads photos with cloudFile, builds the
 * activity and waits for the adapter to fill. Lists are compared by the last path part of each
 * URL, which equals the uploaded file name.
 */
package com.alvirix.module_zjz.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvirix.module_zjz.R
import com.alvirix.module_zjz.adapter.MinePhotosAdapter2
import com.alvirix.module_zjz.bindFileDownloader
import com.alvirix.module_zjz.cloudFile
import com.alvirix.module_zjz.signIn
import com.google.android.material.tabs.TabLayout
import com.ll.module_baishanyun_ll.utils.CloudFileUtil
import com.zaltabex.libbasecoreui.waitFor
import com.zaltabex.module_home.toastText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MinePhotosActivityTest {

    /**
     * cloudFile builds each URL ending in the file name, so this yields the uploaded names.
     */
    private fun urls(adapter: MinePhotosAdapter2) = adapter.data.map { it.url.substringAfterLast('/') }

    @Test
    fun list_tabs_delete_download() {
        val token = signIn()
        listOf("photo_1.jpg", "posture_2.jpg", "hd_3.jpg").forEach { cloudFile(token, it) }
        val act = Robolectric.buildActivity(MinePhotosActivity::class.java).setup().get()
        val rv = act.findViewById<RecyclerView>(R.id.rvPhotos)
        val adapter = rv.adapter as MinePhotosAdapter2
        waitFor { adapter.data.size == 3 }
        // The newest upload comes first.
        assertEquals(listOf("hd_3.jpg", "posture_2.jpg", "photo_1.jpg"), urls(adapter))

        val tabs = act.findViewById<TabLayout>(R.id.tablayout)
        // The tab at index 2 keeps only the posture photo; the tab at index 1 keeps the hd and
        // photo ones.
        tabs.getTabAt(2)!!.select()
        assertEquals(listOf("posture_2.jpg"), urls(adapter))
        tabs.getTabAt(1)!!.select()
        assertEquals(listOf("hd_3.jpg", "photo_1.jpg"), urls(adapter))

        // ivMore is tapped before selecting, both here and before the download step.
        act.findViewById<View>(R.id.ivMore).performClick()
        // Delete the selected photo: it leaves the server and the list.
        waitFor { rv.findViewHolderForAdapterPosition(0) != null }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivSel).performClick()
        act.findViewById<View>(R.id.ivDel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvTipsConfirm).performClick()
        waitFor { adapter.data.size == 1 }
        assertEquals(listOf("photo_1.jpg"), urls(adapter))
        // Asks the server directly for page 1 to prove the delete reached it, not only the list;
        // only .jpg names are compared.
        val left = runBlocking { CloudFileUtil.instance.getCloudFile0(1) }!!.data_list.map { it.file_name }.filter { it.endsWith(".jpg") }
        assertEquals(listOf("posture_2.jpg", "photo_1.jpg"), left)
        tabs.getTabAt(0)!!.select()
        // The first tab shows the two remaining photos without another load.
        assertEquals(listOf("posture_2.jpg", "photo_1.jpg"), urls(adapter))

        // Download all: each photo comes from the storage replacement into the cache, then goes to the gallery.
        bindFileDownloader(act.application)
        // Counted first so the check after the download measures only new files.
        val cached = act.externalCacheDir!!.listFiles()!!.size
        act.findViewById<View>(R.id.ivMore).performClick()
        act.findViewById<View>(R.id.tvSelectAll).performClick()
        act.findViewById<View>(R.id.tvDownload).performClick()
        waitFor { act.findViewById<View>(R.id.clBottom).visibility == View.GONE }
        // Two photos were selected, so two new files land in the cache.
        assertEquals(cached + 2, act.externalCacheDir!!.listFiles()!!.size)
    }

    /** A cloud delete that fails keeps its photo in the grid and is reported as a failure. */
    @Test
    fun delete_failedCloudDeleteIsReported() {
        val token = signIn()
        listOf("photo_1.jpg", "photo_2.jpg").forEach { cloudFile(token, it) }
        val act = Robolectric.buildActivity(MinePhotosActivity::class.java).setup().get()
        val adapter = act.findViewById<RecyclerView>(R.id.rvPhotos).adapter as MinePhotosAdapter2
        waitFor { adapter.data.size == 2 }
        // Deletes the newest photo on the server behind the activity's back, so its later delete
        // of that photo fails.
        runBlocking { CloudFileUtil.instance.deleteCloudFile0(adapter.data[0].id.toString()) }
        act.findViewById<View>(R.id.ivMore).performClick()
        act.findViewById<View>(R.id.tvSelectAll).performClick()
        act.findViewById<View>(R.id.ivDel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvTipsConfirm).performClick()
        waitFor { adapter.data.size == 1 }
        // photo_2.jpg, whose delete failed, stays, while photo_1.jpg is removed.
        assertEquals(listOf("photo_2.jpg"), urls(adapter))
        assertEquals("删除失败", toastText())
    }

    /** Load more on the ID-photo tab keeps the new page's HD photos, as the tab's own filter does. */
    @Test
    fun loadMore_onIdPhotoTab_keepsHdPhotos() {
        val token = signIn()
        cloudFile(token, "hd_0.jpg")
        // One hd photo uploaded first, then 300 posture photos after it, so the hd photo is the
        // oldest.
        repeat(300) { cloudFile(token, "posture_$it.jpg") }
        val act = Robolectric.buildActivity(MinePhotosActivity::class.java).setup().get()
        val adapter = act.findViewById<RecyclerView>(R.id.rvPhotos).adapter as MinePhotosAdapter2
        // The first page holds the 300 newest files, all posture photos.
        waitFor { act.listAllPhoto.size == 300 }
        act.findViewById<TabLayout>(R.id.tablayout).getTabAt(1)!!.select()
        // Starts loading the next page directly through the adapter's load-more module.
        adapter.loadMoreModule.loadMoreToLoading()
        waitFor { act.listAllPhoto.size == 301 }
        // The new page brings only the hd photo, and the tab's filter keeps it.
        assertEquals(listOf("hd_0.jpg"), urls(adapter))
    }
}
