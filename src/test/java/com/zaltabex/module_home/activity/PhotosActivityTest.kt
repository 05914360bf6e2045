/*
 * Covers the cloud-order list in PhotosActivity and the order detail in OrderSuccessActivity
 * against LocalServers. paidOrder() builds the server state over plain HTTP. It creates a
 * pre-order under the signed-in token and marks it paid. It then uploads the JSON, two JPEGs and a
 * zip to the storage URL taken from the bs.public.url system property. The tests list orders, open
 * one, copy its number and mail its zip. They also check the cases where the JSON or zip is absent
 * or the storage host cannot be reached. One test changes bs.public.url and restores it in
 * finally.
 */
package com.zaltabex.module_home.activity

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.EditText
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.jpeg
import com.zaltabex.libbasecoreui.texts
import com.zaltabex.libbasecoreui.waitFor
import com.zaltabex.module_home.R
import com.zaltabex.module_home.databinding.ActivityOrderSuccessBinding
import com.zaltabex.module_home.databinding.ActivityPhotosBinding
import com.zaltabex.module_home.signInWithTimes
import com.zaltabex.module_home.toastText
import localserver.LocalServers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.net.ServerSocket
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class PhotosActivityTest {
    private val http = OkHttpClient()

    /**
     * PUTs the bytes under an-static/ocr-file/ at the storage URL. The response is closed without
     * checking its status, so a failed upload only shows through later assertions.
     */
    private fun put(name: String, bytes: ByteArray) = http.newCall(Request.Builder()
        .url(System.getProperty("bs.public.url") + "an-static/ocr-file/" + name)
        .put(bytes.toRequestBody("application/octet-stream".toMediaType())).build()).execute().close()

    /** A paid order on the server whose files were uploaded as MySaveActivity.saves() names them. */
    private fun paidOrder(token: String): String {
        // The pre-order is posted with the token header and fixed query parameters: channel 2,
        // goods_id 1 and goods_type 2. The order number is read from data.order_no of the answer.
        val pre = http.newCall(Request.Builder().header("token", token).post(ByteArray(0).toRequestBody())
            .url(AppConfigInfo.BASE_RELEASE_URL + "pay/preOrder?channel=2&market_channel=1&goods_id=1&goods_type=2&app_id=a").build())
            .execute().body!!.string()
        val no = JSONObject(pre).getJSONObject("data").getString("order_no")
        LocalServers.markPaid(no)
        // The JSON is an array of id/name objects. For example, the first pair becomes
        // {"id":"title","name":"一寸"}. The assertions below expect the title and guige values from
        // it.
        val rows = listOf("title" to "一寸", "guige" to "295x413px", "bianhao" to no, "timesteamp" to "1", "price" to "9.9")
        put("com.syzw.zjz_$no.json", rows.joinToString(",", "[", "]") { "{\"id\":\"${it.first}\",\"name\":\"${it.second}\"}" }.toByteArray())
        val photo = jpeg()
        put("com.syzw.zjz_${no}_1.jpg", photo)
        put("com.syzw.zjz_${no}_2.jpg", photo)
        // The zip holds a single entry, the first JPEG under its upload name. use closes the
        // ZipOutputStream, which finishes the archive before toByteArray reads it.
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { it.putNextEntry(ZipEntry("com.syzw.zjz_${no}_1.jpg")); it.write(photo) }
        }
        put("com.syzw.zjz_$no.zip", zip.toByteArray())
        return no
    }

    /** The cloud orders from the server, one shown with its details, its number copied, its zip mailed. */
    @Test
    fun ordersListed_oneShown_zipMailed_emptyAddressRefused() {
        val token = signInWithTimes(0)
        val no = paidOrder(token)
        val list = Robolectric.buildActivity(PhotosActivity::class.java).setup().get()
        val rv = ActivityPhotosBinding.bind(list.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)).recyleCg
        // The adapter fills only after the server answers, so its count is polled. Laying the list
        // out at 1000×1000 then creates the row views that texts() reads.
        waitFor { (rv.adapter?.itemCount ?: 0) == 1 }
        rv.measure(0, 0); rv.layout(0, 0, 1000, 1000)
        // The row shows the title from the JSON followed by the order number.
        assertEquals(listOf("一寸", no), texts(rv.getChildAt(0)))
        rv.getChildAt(0).performClick()
        val open = shadowOf(list).nextStartedActivity
        // The click passes the order number as bianhao. The same intent is then used to start
        // OrderSuccessActivity.
        assertEquals(no, open.getStringExtra("bianhao"))

        val act = Robolectric.buildActivity(OrderSuccessActivity::class.java, open).setup().get()
        val b = ActivityOrderSuccessBinding.bind(act.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        // The detail fields are filled after a fetch, so guige is polled before the title is
        // compared.
        waitFor { b.guige.text == "295x413px" }
        assertEquals("一寸", b.title.text)
        b.copyDan.performClick()
        assertEquals(no, (act.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)

        b.btnSend.performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // An empty address only raises a toast, and the dialog stays open.
        dialog.findViewById<android.view.View>(R.id.rela_post).performClick()
        assertEquals("邮箱不可为空！", toastText())
        assertTrue(dialog.isShowing)
        // The address is entered with surrounding spaces. The single mail must go to the trimmed
        // address, after which the activity finishes and starts MakeSuccessActivity.
        dialog.findViewById<EditText>(R.id.edit_rename).setText(" me@example.com ")
        dialog.findViewById<android.view.View>(R.id.rela_post).performClick()
        waitFor { LocalServers.mails().isNotEmpty() && act.isFinishing }
        val mail = LocalServers.mails().single()
        assertEquals(listOf("me@example.com"), mail.to)
        // The mail body must name this order's zip, com.syzw.zjz_<no>.zip.
        assertTrue(mail.data.contains("com.syzw.zjz_$no.zip"))
        assertEquals(MakeSuccessActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
    }

    /** An order whose file is missing keeps its row, blank, and the next order keeps its own name. */
    @Test
    fun orderWithoutItsFile_othersKeepTheirNames() {
        val token = signInWithTimes(0)
        val no = paidOrder(token)
        val missing = paidOrder(token) // the newest: listed first
        // The newer order's JSON is deleted from storage, so only its zip and photos remain.
        http.newCall(Request.Builder().url(System.getProperty("bs.public.url") + "an-static/ocr-file/com.syzw.zjz_$missing.json").delete().build()).execute().close()
        val list = Robolectric.buildActivity(PhotosActivity::class.java).setup().get()
        val rv = ActivityPhotosBinding.bind(list.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)).recyleCg
        waitFor { (rv.adapter?.itemCount ?: 0) == 2 }
        rv.measure(0, 0); rv.layout(0, 0, 1000, 1000)
        // The row without a JSON shows only its number, while the older order keeps its own title.
        // A failed fetch therefore must not shift names between rows.
        assertEquals(listOf(listOf(missing), listOf("一寸", no)), listOf(texts(rv.getChildAt(0)), texts(rv.getChildAt(1))))
    }

    /** A zip missing on the server, or no connection to it: nothing mailed, "下载失败" shown, the wait closed. */
    @Test
    fun zipMissingOrUnreachable_nothingMailed_failureShown() {
        signInWithTimes(0)
        // No zip is stored for the order number missing.
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderSuccessActivity::class.java)
            .putExtra("bianhao", "missing").putExtra("good_name", "单张")
        val storage = System.getProperty("bs.public.url")
        val mails = LocalServers.mails().size
        // The second URL is a port that is bound and released at once, with no server started on
        // it. Both passes must end the same way.
        for (url in listOf(storage, "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")) {
            ShadowToast.reset()
            val act = Robolectric.buildActivity(OrderSuccessActivity::class.java, intent).setup().get()
            ActivityOrderSuccessBinding.bind(act.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)).btnSend.performClick()
            val dialog: Dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.edit_rename).setText("me@example.com")
            // The property is swapped only around the send click and restored in finally, so later
            // passes and tests use the real storage URL.
            System.setProperty("bs.public.url", url)
            try {
                dialog.findViewById<android.view.View>(R.id.rela_post).performClick()
                waitFor { !ShadowDialog.getLatestDialog().isShowing }
            } finally {
                System.setProperty("bs.public.url", storage)
            }
            assertEquals("下载失败", toastText())
            // A failed send leaves the activity open, unlike the successful mail above.
            assertFalse(act.isFinishing)
        }
        // Neither pass added a mail on the server.
        assertEquals(mails, LocalServers.mails().size)
    }
}
