/*
 * Robolectric tests for the screen reached with an unpaid portrait order. unpaidOrder writes an
 * order folder holding a JPEG and registers it through PhotoOrderManager, and pay drives the pay
 * button, the PayChooseDialog sheet and its confirm button. PayTask.setPaid decides whether the
 * Alipay answer counts as paid. LocalServers keeps the orders and times held by the signed-in
 * token, so the assertions check the server state as well as the views. The first test pays once
 * unpaid and once paid, then opens the folder; the second recreates the screen while the sheet is
 * open and checks the channel the order carries.
 */
package com.alvirix.module_zjz.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import com.alipay.sdk.app.PayTask
import com.alvirix.module_zjz.R
import com.alvirix.module_zjz.data.LocalOrderBean
import com.alvirix.module_zjz.dialog.PayChooseDialog
import com.alvirix.module_zjz.signIn
import com.alvirix.module_zjz.utils.PhotoOrderManager
import com.example.lib_common.net.Client
import com.zaltabex.libbasecoreui.jpeg
import com.zaltabex.libbasecoreui.waitFor
import kotlinx.coroutines.runBlocking
import localserver.LocalServers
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
class PostureBuyResultActivityTest {

    /** An unpaid portrait order on the device, as the editor leaves it, made the current order. */
    private fun unpaidOrder(): LocalOrderBean {
        // first { } throws if no goods has that name, so a changed catalogue fails the test here,
        // before any order folder is written.
        val goods = runBlocking { Client.mainService.getTimeGoods("", 1) }.data!!.list.first { it.goods_name == "单张" }
        // The order number is also the folder name, and reading it back from dir.name keeps the
        // two equal for the folder check at the end of the first test.
        val dir = PhotoOrderManager.instance.createOrderDir("2026010100000001")
        val photo = File(dir, "posture_1.jpg").apply { writeBytes(jpeg()) }
        val bean = LocalOrderBean()
        // Type 2 is the portrait kind, the same value PhotoOrderManagerTest's helper sets when it
        // files a portrait order.
        bean.type = 2
        bean.orderNo = dir.name
        bean.photoUri = Uri.fromFile(photo).toString()
        bean.price = goods.goods_price
        bean.goods = goods
        // The true flag files the bean with the portrait orders, matching how
        // PhotoOrderManagerTest calls generateOrder for portraits.
        PhotoOrderManager.instance.generateOrder(bean, true)
        return bean
    }

    /**
     * Opens the sheet, picks the Alipay row and confirms. The sheet is shown through the fragment
     * manager, so it is looked up only after waitFor sees it; a lookup right after the click could
     * find nothing and throw.
     */
    private fun pay(act: PostureBuyResultActivity) {
        act.findViewById<View>(R.id.tvGoPay).performClick()
        waitFor { act.supportFragmentManager.fragments.any { it is PayChooseDialog } }
        val dialog = act.supportFragmentManager.fragments.first { it is PayChooseDialog } as PayChooseDialog
        // A single click on a freshly shown sheet. The second test shows that two clicks leave the
        // WeChat row selected, so the number of clicks decides the channel.
        dialog.requireView().findViewById<View>(R.id.ivAliPayWaySel).performClick()
        dialog.requireView().findViewById<View>(R.id.tvPay).performClick()
    }

    @Test
    fun unpaid_paysAgain_staysUnpaidUntilPaid_thenOpensFolder() {
        // The token returned by signIn is the key for reading orders and times from LocalServers.
        val token = signIn()
        val order = unpaidOrder()
        // setup() runs the activity through create, start and resume, so the views already reflect
        // the current unpaid order.
        val act = Robolectric.buildActivity(PostureBuyResultActivity::class.java).setup().get()
        val goPay = act.findViewById<View>(R.id.tvGoPay)
        val goFolder = act.findViewById<View>(R.id.tvGoFolder)
        assertEquals(View.VISIBLE, goPay.visibility)
        assertEquals(View.GONE, goFolder.visibility)

        PayTask.setPaid(false)
        pay(act)
        // Waits until the order has reached the server and the sheet has closed, meaning the
        // payment attempt has been made.
        waitFor { LocalServers.orders(token).isNotEmpty() && act.supportFragmentManager.fragments.none { it is PayChooseDialog } }
        // The pause and the idle let the payment answer arrive and its main-thread work run, so
        // the assertions below see the screen after the failed payment and not before it.
        Thread.sleep(300)
        shadowOf(act.mainLooper).idle()
        assertEquals(View.VISIBLE, goPay.visibility)
        assertFalse(order.paySuccess)

        // The billing stand-in answers paid; the server's pay notice would add the goods' times.
        LocalServers.giveTimes(token, order.goods!!.renew_times)
        PayTask.setPaid(true)
        // finally resets the paid flag even when the wait fails, so later tests start from an
        // unpaid answer.
        try {
            pay(act)
            waitFor { goFolder.visibility == View.VISIBLE }
        } finally {
            PayTask.setPaid(false)
        }
        assertTrue(order.paySuccess)
        // Zero means the paid flow used up every time granted just before payment. With
        // renew_times of 1, the count goes from 1 back to 0.
        assertEquals(0, LocalServers.times(token))
        assertEquals(View.GONE, goPay.visibility)

        goFolder.performClick()
        val intent = shadowOf(act).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, intent.action)
        val uri = intent.getParcelableExtra<Uri>("android.provider.extra.INITIAL_URI").toString()
        // %2f is an encoded slash, so the initial folder ends in PassportPhoto/ followed by the
        // order number and a slash. The uri is passed as the failure message so a mismatch prints
        // it.
        assertTrue(uri, uri.endsWith("PassportPhoto%2f${order.orderNo}%2f"))
        // A new task would cancel the result for request code 1 at once.
        assertEquals(0, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** The sheet closes itself when recreated; the order goes through the channel shown selected. */
    @Test
    fun payChannelIsTheShownOne_andSheetClosesWhenRecreated() {
        val token = signIn()
        unpaidOrder()
        // The controller is kept so the activity can be recreated; after recreate(), get() returns
        // the new instance, which is why act is read again.
        val controller = Robolectric.buildActivity(PostureBuyResultActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.tvGoPay).performClick()
        waitFor { controller.get().supportFragmentManager.fragments.any { it is PayChooseDialog } }
        controller.recreate()
        val act = controller.get()
        // The sheet restored with the new activity must dismiss itself before a new one is opened.
        waitFor { act.supportFragmentManager.fragments.none { it is PayChooseDialog } }

        act.findViewById<View>(R.id.tvGoPay).performClick()
        waitFor { act.supportFragmentManager.fragments.any { it is PayChooseDialog } }
        val view = (act.supportFragmentManager.fragments.first { it is PayChooseDialog } as PayChooseDialog).requireView()
        view.findViewById<View>(R.id.ivAliPayWaySel).performClick()
        // The second click moves the selection off Alipay, and the next assertion shows WeChat is
        // then the selected row.
        view.findViewById<View>(R.id.ivAliPayWaySel).performClick()
        assertTrue(view.findViewById<View>(R.id.ivWechatPayWaySel).isSelected)
        view.findViewById<View>(R.id.tvPay).performClick()
        waitFor { LocalServers.orders(token).isNotEmpty() }
        // The server's last order records channel 1 for the WeChat row shown as selected.
        assertEquals(1, LocalServers.orders(token).last()["channel"])
    }
}
