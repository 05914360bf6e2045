/*
 * Robolectric tests for PostureMakeActivity. The edited helper opens the editor with the first
 * portrait card and a photo, waits for the segmented bitmap, sets the background colour at index
 * 2, applies a filter and waits for a new bitmap. The save tests rely on state shared outside the
 * activity: the times that LocalServers holds for the signed-in token, the PayTask paid flag, and
 * the current order in PhotoOrderManager. With times, saving spends them and writes a photo.
 * Without times, saving opens PostureOrderDialog and leaves an unpaid portrait order. The
 * remaining tests cover the order sheet after recreation, analytics counting, and both failure
 * routes to CherryActivity.
 */
package com.alvirix.module_zjz.activity

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.alvirix.module_zjz.R
import com.alvirix.module_zjz.data.DataProvider
import com.alvirix.module_zjz.dialog.PostureOrderDialog
import com.alvirix.module_zjz.entity.MyFilter
import com.alvirix.module_zjz.signIn
import com.alvirix.module_zjz.utils.PhotoOrderManager
import com.alvirix.module_zjz.utils.PhotoPriceOption
import com.example.lib_common.manager.PayManager
import com.alvirix.module_zjz.utils.YmEventHelper
import com.example.lib_common.bean.Card
import com.example.lib_common.util.PhotoSaveUtil
import com.umeng.analytics.MobclickAgent
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.photoFile
import com.zaltabex.libbasecoreui.waitFor
import localserver.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PostureMakeActivityTest {

    /** Opens the editor on a photo, waits for the segmented photo, then picks a background and a filter. */
    private fun edited(): PostureMakeActivity {
        val intent = Intent(BaseApplication.getApplication(), PostureMakeActivity::class.java)
            .putExtra("card", DataProvider.getListPosture()[0]).putExtra("path", photoFile())
        val act = Robolectric.buildActivity(PostureMakeActivity::class.java, intent).setup().get()
        val main = act.findViewById<ImageView>(R.id.iv_main)
        waitFor { main.drawable != null }
        val blue = DataProvider.getColorData()[2]
        act.onBgColorSelect(blue, 2)
        // The background is expected to be a ColorDrawable whose colour is the parsed hex string
        // of the chosen entry.
        assertEquals(android.graphics.Color.parseColor(blue.color), (main.background as ColorDrawable).color)
        // The segmented bitmap is kept so the filter's result can be told apart from it by
        // identity.
        val segmented = (main.drawable as BitmapDrawable).bitmap
        act.onSelectFilter(MyFilter("暖", floatArrayOf(1.2f, 0f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 0f, 0.8f, 0f, 0f, 0f, 0f, 0f, 1f, 0f)))
        // The filter puts a new Bitmap object in place, so the wait compares references with !==
        // instead of pixels.
        waitFor { (main.drawable as BitmapDrawable).bitmap !== segmented }
        assertNotSame(segmented, (main.drawable as BitmapDrawable).bitmap)
        return act
    }

    @Test
    fun save_withTimes_takesTimesOnServerAndWritesPhoto() {
        val token = signIn()
        // Two times are granted so the save spends them and never reaches the order sheet.
        LocalServers.giveTimes(token, 2)
        val act = edited()
        act.findViewById<View>(R.id.tvSave).performClick()
        waitFor { act.isFinishing }
        // Fewer than two afterwards shows the save took times on the server.
        assertTrue(LocalServers.times(token) < 2)
        val next = shadowOf(act).nextStartedActivity
        assertEquals(SavePhotoSuccessActivity::class.java.name, next.component?.className)
        // Only the name prefix is checked, because the full file name is chosen by the save code.
        assertTrue(File(PhotoSaveUtil.getFreeDir()).listFiles()!!.any { it.name.startsWith("posture") })

        // The saved screen's popup leads to the folder.
        val saved = Robolectric.buildActivity(SavePhotoSuccessActivity::class.java, next).setup().get()
        // The popup appears once the window reports focus, so the test delivers that focus change
        // itself before reading the popup.
        saved.onWindowFocusChanged(true)
        // latestPopupWindow is the last popup shown in the application, which is the saved
        // screen's popup here.
        shadowOf(saved.application).latestPopupWindow.contentView.findViewById<View>(R.id.btnSure).performClick()
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(saved).nextStartedActivity.action)
    }

    @Test
    fun save_withoutTimes_ordersAndKeepsUnpaidOrder() {
        signIn()
        // With no times and an unpaid answer, the save goes through the order sheet and ends
        // unpaid.
        PayTask.setPaid(false)
        val act = edited()
        act.findViewById<View>(R.id.tvSave).performClick()
        waitFor { act.supportFragmentManager.fragments.any { it is PostureOrderDialog } }
        val dialog = act.supportFragmentManager.fragments.first { it is PostureOrderDialog } as DialogFragment
        val view = dialog.requireView()
        view.findViewById<View>(R.id.ivZfb).performClick()
        view.findViewById<View>(R.id.tvPay).performClick()
        // After paying, the editor finishes and starts PostureBuyResultActivity, which the next
        // line checks.
        waitFor { act.isFinishing }
        assertEquals(PostureBuyResultActivity::class.java.name, shadowOf(act).nextStartedActivity.component?.className)
        // The order stays current in PhotoOrderManager as a type 2 (portrait) order. It is unpaid,
        // and its photo uri points at the saved portrait file.
        val order = PhotoOrderManager.instance.curOrderBean!!
        assertEquals(2, order.type)
        assertFalse(order.paySuccess)
        assertTrue(order.photoUri, order.photoUri.contains("posture"))
    }

    @Test
    fun orderSheet_closesWhenRecreated() {
        // A bare FragmentActivity hosts the sheet, so recreation is checked without the editor's
        // own logic.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val act = controller.get()
        // The PayManager callback ignores every state, because only the sheet's lifecycle is
        // checked.
        PostureOrderDialog(DataProvider.getListPosture()[0], PhotoPriceOption(), PayManager(act) { _, _ -> })
            .show(act.supportFragmentManager, "")
        // Idling runs the pending fragment transaction, so the sheet is attached before
        // recreation.
        shadowOf(act.mainLooper).idle()
        controller.recreate()
        shadowOf(act.mainLooper).idle()
        // The recreated activity's fragment manager must not hold a PostureOrderDialog.
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is PostureOrderDialog })
    }

    /** The editor counts the segmentation it asks for through YmEventHelper, kept by the analytics stand-in. */
    @Test
    fun segmentation_isCountedInTheAnalytics() {
        // The recorded events are cleared first, so an event left over from an earlier test cannot
        // satisfy the assertion.
        MobclickAgent.events.clear()
        edited()
        assertTrue(YmEventHelper.ALI_INTERFACE_COUNT in MobclickAgent.events)
    }

    @Test
    fun segmentationFailure_opensCherryInPortraitMode() {
        signIn()
        val intent = Intent(BaseApplication.getApplication(), PostureMakeActivity::class.java)
            .putExtra("card", DataProvider.getListPosture()[0]).putExtra("path", "/no/such/photo.jpg")
        val act = Robolectric.buildActivity(PostureMakeActivity::class.java, intent).setup().get()
        // The path has no file, so segmentation fails and the editor finishes after starting the
        // next screen.
        waitFor { act.isFinishing }
        val next = shadowOf(act).nextStartedActivity
        assertEquals(CherryActivity::class.java.name, next.component?.className)
        assertEquals(1, next.getIntExtra("mode", -1))
    }

    /** Opened through show(context, path), without a card: the first portrait size stands in. */
    @Test
    fun segmentationFailure_withoutCard_opensCherryWithTheFirstPortraitSize() {
        signIn()
        // No "card" extra is given, so the activity falls back to the first portrait size.
        val intent = Intent(BaseApplication.getApplication(), PostureMakeActivity::class.java).putExtra("path", "/no/such/photo.jpg")
        val act = Robolectric.buildActivity(PostureMakeActivity::class.java, intent).setup().get()
        waitFor { act.isFinishing }
        val card = shadowOf(act).nextStartedActivity.getSerializableExtra("card") as Card
        assertEquals(DataProvider.getListPosture()[0].name, card.name)
    }
}
