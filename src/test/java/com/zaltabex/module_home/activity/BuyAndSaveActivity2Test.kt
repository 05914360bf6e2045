/*
 * Runs BuyAndSaveActivity2 signed in, with an edited photo set up and PayTask set not to pay. The
 * total first shows the server's single-photo price, and picking the multi-colour option changes
 * it to that goods' price. Paying by Alipay opens the buy-result screen. The order left in
 * PhotoOrderManager is unpaid at the option's price, and its folder holds one photo per background
 * colour and an arranged sheet.
 */
package com.zaltabex.module_home.activity

import android.view.View
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.alvirix.module_zjz.data.PiCutDataProvider
import com.alvirix.module_zjz.signIn
import com.alvirix.module_zjz.utils.PhotoOrderManager
import com.example.lib_common.net.Client
import com.example.lib_common.util.PhotoSaveUtil
import com.zaltabex.libbasecoreui.waitFor
import com.zaltabex.module_home.R
import com.zaltabex.module_home.lastStarted
import com.zaltabex.module_home.madeIdPhoto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BuyAndSaveActivity2Test {
    /** Prices come from the server's goods, an option changes the total, an unpaid payment keeps an unpaid order. */
    @Test
    fun serverPrices_optionChangesTotal_unpaidPaymentKeepsUnpaidOrder() {
        signIn()
        PayTask.setPaid(false)
        madeIdPhoto()
        // Goods names map to prices so the expected totals follow whatever the server lists.
        val price = runBlocking { Client.mainService.getTimeGoods("", 1) }.data!!.list.associate { it.goods_name to it.goods_price }
        val act = Robolectric.buildActivity(BuyAndSaveActivity2::class.java).setup().get()
        val total = act.findViewById<TextView>(R.id.tvPayPrice)
        // Goods load asynchronously, so the total is polled until it shows the single-photo price.
        waitFor { total.text.toString() == "¥${price["单张"]}" }
        act.findViewById<View>(R.id.ivMultiColorPriceSel).performClick()
        assertEquals("¥${price["单张+多底色"]}", total.text.toString())

        act.findViewById<View>(R.id.ivAliPayWaySel).performClick()
        act.findViewById<View>(R.id.tvPay).performClick()
        // Only peeks, leaving the queue whole for lastStarted, which drains it and keeps the
        // newest with a component.
        waitFor { shadowOf(act).peekNextStartedActivity() != null }
        assertEquals(IdPhotoBuyResultActivity::class.java.name, lastStarted(act)!!.component?.className)
        val order = PhotoOrderManager.instance.curOrderBean!!
        assertFalse(order.paySuccess)
        assertEquals(price["单张+多底色"], order.priceTotal)
        val files = File(PhotoSaveUtil.getPhotoBaseDir(), order.orderNo).list()!!.toList()
        // The file listing is the failure message; photos are counted against the colour list, and
        // one arranged file must exist.
        assertTrue(files.toString(), files.count { it.startsWith("photo") } == PiCutDataProvider.getColorData().size && files.any { it.startsWith("arrange") })
    }
}
