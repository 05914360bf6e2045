/*
 * Tests MinePhotoDetailActivity under Robolectric in two ways. The first signs in, stores two
 * cloud photos and opens the second item from MinePhotosActivity. It deletes the photo through the
 * confirm dialog and hands the detail screen's result back to the list, which must then hold only
 * the other photo. The second serves a JPEG from a local HttpServer that sends only a status and a
 * length, binds FileDownloader in process and waits for the download-finished toast.
 */
package com.alvirix.module_zjz.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvirix.module_zjz.R
import com.alvirix.module_zjz.adapter.MinePhotosAdapter2
import com.alvirix.module_zjz.bindFileDownloader
import com.alvirix.module_zjz.cloudFile
import com.alvirix.module_zjz.signIn
import com.ll.module_baishanyun_ll.bean.CloudFileBean
import com.sun.net.httpserver.HttpServer
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.jpeg
import com.zaltabex.libbasecoreui.waitFor
import com.zaltabex.module_home.toastText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class MinePhotoDetailActivityTest {

    @Test
    fun delete_handsIndexBack_andTheListDropsIt() {
        val token = signIn()
        listOf("photo_1.jpg", "photo_2.jpg").forEach { cloudFile(token, it) }
        val list = Robolectric.buildActivity(MinePhotosActivity::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rvPhotos)
        val adapter = rv.adapter as MinePhotosAdapter2
        // Both items must be loaded and the second laid out before it can be clicked.
        waitFor { adapter.data.size == 2 && rv.findViewHolderForAdapterPosition(1) != null }

        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val open = shadowOf(list).nextStartedActivityForResult
        // The list opens the detail screen for a result with request code 100, and the result is
        // routed back by that code.
        assertEquals(100, open.requestCode)
        val detail = Robolectric.buildActivity(MinePhotoDetailActivity::class.java, open.intent).setup().get()
        detail.findViewById<View>(R.id.ivDel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvTipsConfirm).performClick()
        waitFor { detail.isFinishing }
        val result = shadowOf(detail)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // key_index is the clicked position, 1; the default of -1 would show it missing.
        assertEquals(1, result.resultIntent.getIntExtra("key_index", -1))

        shadowOf(list).receiveResult(open.intent, result.resultCode, result.resultIntent)
        // The list shows the newest upload first, so position 1 was photo_1.jpg and photo_2.jpg
        // remains.
        assertEquals(listOf("photo_2.jpg"), adapter.data.map { it.file_name })
    }

    /** A photo from a server that sends no ETag header downloads to the gallery. */
    @Test
    fun download_fromServerWithoutEtag() {
        val photo = jpeg()
        // Port 0 lets the system pick a free port on the loopback address.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // sendResponseHeaders with the length sets Content-Length; no ETag header is ever added.
        server.createContext("/") { ex -> ex.sendResponseHeaders(200, photo.size.toLong()); ex.responseBody.use { it.write(photo) } }
        server.start()
        val app = BaseApplication.getApplication()
        bindFileDownloader(app)
        // The URL points at the local server, and the size matches the served photo's length.
        val bean = CloudFileBean(0, 0, "", "photo.jpg", 1, 0, 0, 0, photo.size, "http://localhost:${server.address.port}/photo.jpg", 0)
        val intent = Intent(app, MinePhotoDetailActivity::class.java).putExtra("key_mine_photo", bean)
        val detail = Robolectric.buildActivity(MinePhotoDetailActivity::class.java, intent).setup().get()
        try {
            detail.findViewById<View>(R.id.tvDownload).performClick()
            waitFor { toastText() == "下载完成，已保存到相册！" }
        } finally {
            // Stopped in finally, so a failed wait doesn't leave the server running.
            server.stop(0)
        }
    }
}
