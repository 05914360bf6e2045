/*
 * Exercises MySaveActivity across four cases: the free HD save with times, the paid path, the
 * goods price answer and the cut-out callback. open() builds the launch intent from a fixed
 * IdPhotoResult, card and colour. It resolves that intent through the manifest action, then starts
 * the activity with window focus. Each test first signs in with a chosen number of times on
 * LocalServers, and that number decides whether the pay button shows the save label or the pay
 * label. PayTask's paid flag outlives a single test, so unpaid() resets it after every test.
 */
package com.zaltabex.module_home.activity

import android.content.Intent
import android.view.View
import com.alipay.sdk.app.PayTask
import com.alvirix.module_zjz.activity.MakeActivity
import com.alvirix.module_zjz.data.IdPhotoResult
import com.alvirix.module_zjz.data.PiCutDataProvider
import com.alvirix.module_zjz.picup.PiCupClient
import com.example.lib_common.bean.Card
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.photoFile
import com.zaltabex.libbasecoreui.waitFor
import com.zaltabex.module_home.databinding.ActivityMysaveBinding
import com.zaltabex.module_home.signInWithTimes
import com.zaltabex.module_home.toastText
import io.reactivex.Observable
import localserver.LocalServers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MySaveActivityTest {
    @After
    fun unpaid() = PayTask.setPaid(false)

    /** The intent MakeActivity's save sends (saveImageUrlToGallery). */
    private fun open(): Pair<ActivityController<MySaveActivity>, ActivityMysaveBinding> {
        val result = IdPhotoResult().apply { code = 0; data = IdPhotoResult.DataBean().apply { idPhotoImage = photoFile("id.jpg") } }
        val intent = Intent("com.zaltabex.module_home.activity.MySaveActivity")
            .putExtra("makedFilePath", photoFile())
            .putExtra("card", Card("一寸", 295, 413, 25, 35))
            .putExtra("curColor", PiCutDataProvider.getColorData()[1])
            .putExtra("cgcolor", "#438EDB")
            .putExtra("hadMake", true)
            .putExtra("result", result)
        // The intent names only an action. Resolving it through the package manager checks that
        // the manifest maps this action to MySaveActivity, before the controller builds the
        // activity directly.
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!
        assertEquals(MySaveActivity::class.java.name, resolved.activityInfo.name)
        val controller = Robolectric.buildActivity(MySaveActivity::class.java, intent).setup().windowFocusChanged(true)
        return controller to controller.get().binding!!
    }

    /** A user with times saves in HD: the photo, its sheet and the HD photo are written, the times spent, MakeSuccessActivity opens. */
    @Test
    fun hdSaveWithTimes_writesThePhotos_spendsTheTimes_opensMakeSuccess() {
        val token = signInWithTimes(3)
        // Files already in ZJZ_SAVE_DIR are recorded first, so that only this save's new files are
        // compared later. A directory that does not exist counts as empty.
        val before = File(MakeActivity.ZJZ_SAVE_DIR).list()?.toSet() ?: emptySet()
        val (controller, b) = open()
        // With 3 times left, the button shows the save label and rlDanciPay is visible.
        waitFor { b.btnPay.text == "立即保存" }
        assertEquals(View.VISIBLE, b.rlDanciPay.visibility)
        b.imgGq.performClick()
        // The save waits until getBmGaoqing() returns the HD bitmap loaded after the HD option is
        // chosen.
        waitFor { controller.get().getBmGaoqing() != null }

        b.btnPay.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        // The started intent is captured inside the polling lambda because nextStartedActivity
        // removes it from the queue, so a second read would return null.
        waitFor { shadowOf(controller.get()).nextStartedActivity?.also { next = it } != null }
        assertEquals(MakeSuccessActivity::class.java.name, next!!.component!!.className)
        assertEquals(1, next!!.getIntExtra("save", 0))
        val saved = File(MakeActivity.ZJZ_SAVE_DIR).list()!!.toSet() - before
        // Both a JPEG_down file and a JPEGS_down file must be new. Other new files do not fail the
        // check.
        assertTrue(saved.any { it.startsWith("JPEG_down") } && saved.any { it.startsWith("JPEGS_down") })
        // All 3 times are spent by this single save, which leaves 0 on the server.
        assertEquals(0, LocalServers.times(token))
        assertNull(app.nextStartedActivity)
    }

    /** Without times the pay button opens BuyWayPopup; Alipay gets a pre-order, the billing stand-in answers unpaid. */
    @Test
    fun paidPath_preOrdersAndStaysUnpaid_thenAPaidOrderIsUploaded() {
        val token = signInWithTimes(0)
        val (controller, b) = open()
        // With 0 times, the button shows the pay label and opens a popup window. Its tv_ali_pay
        // option creates exactly one pre-order with status 0 and goods_type 2. While PayTask
        // reports unpaid, the flow ends at the failure toast without starting another screen.
        waitFor { b.btnPay.text == "立即付款" }
        b.btnPay.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<View>(com.alvirix.module_zjz.R.id.tv_ali_pay).performClick()
        waitFor { toastText() == "支付失败" }
        val order = LocalServers.orders(token).single()
        assertEquals(0, order["status"])
        assertEquals(2, order["goods_type"])
        assertNull(shadowOf(controller.get()).nextStartedActivity)

        // Once PayTask reports paid, a second pass creates a second order, and its number is taken
        // from the second entry of LocalServers.orders.
        PayTask.setPaid(true)
        b.btnPay.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<View>(com.alvirix.module_zjz.R.id.tv_ali_pay).performClick()
        waitFor { LocalServers.orders(token).size == 2 }
        val no = LocalServers.orders(token)[1]["order_no"]
        // Four uploads are expected for each paid order, keyed by the order number with the
        // suffixes .json, _1.jpg, _2.jpg and .zip. For example, order number N gives the key
        // ending in com.syzw.zjz_N.json.
        val keys = listOf(".json", "_1.jpg", "_2.jpg", ".zip").map { "ijj-static/an-static/ocr-file/com.syzw.zjz_$no$it" }
        waitFor { LocalServers.storedKeys().containsAll(keys) }
        val json = String(LocalServers.storedObject(keys[0])!!)
        // The uploaded JSON must carry the card name, the pixel size 295x413px from the card built
        // in open(), and the order number.
        assertTrue(json.contains("\"一寸\"") && json.contains("\"295x413px\"") && json.contains("\"$no\""))
    }

    /** The goods answer holds only two goods, or fails: the loading dialog closes either way. */
    @Test
    fun twoGoodsOrNoGoodsAnswer_closeTheLoadingDialog() {
        signInWithTimes(0)
        // BASE_RELEASE_URL is global, so it is saved here and restored in finally. Pointing it at
        // the two/ prefix makes the times/goods endpoint answer with whatever was PUT there.
        val server = AppConfigInfo.BASE_RELEASE_URL
        try {
            AppConfigInfo.BASE_RELEASE_URL = System.getProperty("bs.public.url") + "two/"
            // The stored goods list holds ids 1 and 2. price6 must then show the second price,
            // 14.9, formatted as ¥ 14.9.
            val goods = """{"code":200,"data":{"list":[{"id":1,"goods_price":9.9},{"id":2,"goods_price":14.9}]}}"""
            OkHttpClient().newCall(Request.Builder().url(AppConfigInfo.BASE_RELEASE_URL + "times/goods")
                .put(goods.toRequestBody()).build()).execute().close()
            val b = open().second
            waitFor { !ShadowDialog.getLatestDialog().isShowing }
            assertEquals("¥ 14.9", b.price6.text)

            // Under the none/ prefix the goods request fails, yet the loading dialog must still
            // close and the network toast must show.
            AppConfigInfo.BASE_RELEASE_URL = System.getProperty("bs.public.url") + "none/"
            open()
            waitFor { !ShadowDialog.getLatestDialog().isShowing }
            assertEquals("请检查网络~", toastText())
        } finally {
            AppConfigInfo.BASE_RELEASE_URL = server
        }
    }

    /** A cut-out answer without a code reaches the HD request as an error with the client's message. */
    @Test
    fun cutOutAnswerWithoutCode_isAnError() {
        // The callback is fed an IdPhotoResult whose code is left unset. The emitted error's
        // message must equal PiCupClient's message for code -1.
        Observable.create<IdPhotoResult> { MySaveActivityGetCardCallback(it).onResult(IdPhotoResult()) }.test()
            .assertErrorMessage(PiCupClient.getInstance().getErrMsg(-1))
    }
}
