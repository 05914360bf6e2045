/*
 * Creates an unpaid local order for the server's single-photo goods, with an order folder holding
 * a JPEG. It then opens IdPhotoBuyResultActivity, which shows that order's number, an unpaid state
 * and a pay button. Paying again through PayChooseDialog with Alipay, while PayTask is set not to
 * pay, ends in a cancelled toast. The shown state and the stored order both remain unpaid.
 */
package com.zaltabex.module_home.activity

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.alvirix.module_zjz.data.LocalOrderBean
import com.alvirix.module_zjz.dialog.PayChooseDialog
import com.alvirix.module_zjz.signIn
import com.alvirix.module_zjz.utils.PhotoOrderManager
import com.example.lib_common.net.Client
import com.zaltabex.libbasecoreui.jpeg
import com.zaltabex.libbasecoreui.waitFor
import com.zaltabex.module_home.R
import com.zaltabex.module_home.toastText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class IdPhotoBuyResultActivityTest {
    /** The unpaid ID-photo order is shown; paying again through the billing stand-in leaves it unpaid. */
    @Test
    fun unpaidOrder_isShown_payAgainStaysUnpaid() {
        signIn()
        PayTask.setPaid(false)
        val goods = runBlocking { Client.mainService.getTimeGoods("", 1) }.data!!.list.first { it.goods_name == "单张" }
        // The folder's name becomes the order number, so the order and its photo share one
        // directory.
        val dir = PhotoOrderManager.instance.createOrderDir("2026010100000002")
        val bean = LocalOrderBean().apply {
            name = "一寸"
            orderNo = dir.name
            photoUri = Uri.fromFile(File(dir, "photo_1.jpg").apply { writeBytes(jpeg()) }).toString()
            price = goods.goods_price
            priceTotal = goods.goods_price
            this.goods = goods
        }
        // The activity is built with no extras, so it must find this order through
        // PhotoOrderManager after generateOrder records it.
        PhotoOrderManager.instance.generateOrder(bean)

        val act = Robolectric.buildActivity(IdPhotoBuyResultActivity::class.java).setup().get()
        assertEquals(bean.orderNo, act.findViewById<TextView>(R.id.tvOrderNo).text.toString())
        assertEquals("未支付", act.findViewById<TextView>(R.id.tvPayState).text.toString())
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.tvGoPay).visibility)

        act.findViewById<View>(R.id.tvGoPay).performClick()
        // The dialog is a fragment; idling lets its transaction commit before fragments are
        // searched.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = act.supportFragmentManager.fragments.first { it is PayChooseDialog } as PayChooseDialog
        dialog.requireView().findViewById<View>(R.id.ivAliPayWaySel).performClick()
        dialog.requireView().findViewById<View>(R.id.tvPay).performClick()
        // Payment completes off the click, so the looper runs until the cancelled toast appears.
        waitFor { toastText() == "已取消" }
        assertEquals("未支付", act.findViewById<TextView>(R.id.tvPayState).text.toString())
        // getOrders is a flow; first takes its current list, and the order is picked from it by
        // number.
        val stored = runBlocking { PhotoOrderManager.instance.getOrders().first() }.first { it.orderNo == bean.orderNo }
        assertFalse(stored.paySuccess)
    }
}
