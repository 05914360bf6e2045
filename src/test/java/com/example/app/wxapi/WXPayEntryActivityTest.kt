/*
 * Robolectric test of the WeChat payment answer reaching PayManager. A new local-server user is
 * saved as the signed-in user, the first goods is fetched, and a PayManager on a bare
 * FragmentActivity collects each state its callback receives. For an unpaid and then a paid
 * answer, the test sets the WXAPIFactory flag, places the order, and captures the started intent.
 * It then builds WXPayEntryActivity from that intent and waits for the next state. tearDown resets
 * the flag after the test.
 */
package com.example.app.wxapi

import androidx.fragment.app.FragmentActivity
import com.example.lib_common.bean.Goods
import com.example.lib_common.manager.PayManager
import com.example.lib_common.net.Client
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.waitFor
import kotlinx.coroutines.runBlocking
import localserver.LocalServers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WXPayEntryActivityTest {
    @After
    fun tearDown() = WXAPIFactory.setPaid(false)

    @Test
    fun weChatAnswer_reachesPayManager_paidOnlyWhenPaid() {
        UserInfoUtils.getInstance().saveUserInfoToLocal(UserInfoEntity(LocalServers.newUser(), null))
        val goods: Goods = runBlocking { Client.mainService.getGoods("", 1).data!!.list[0] }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val states = mutableListOf<PayManager.PayState>()
        val payManager = PayManager(activity) { state, _ -> states += state }
        // Registration comes before any order, and unRegisterEventBus at the end balances it.
        payManager.registerEventBus()
        for (paid in listOf(false, true)) {
            WXAPIFactory.setPaid(paid)
            payManager.order(goods, 1)
            var answer: android.content.Intent? = null
            // nextStartedActivity consumes the intent it returns, so the intent is kept inside the
            // same check that tests it.
            waitFor { shadowOf(activity).nextStartedActivity?.also { answer = it } != null }
            val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java, answer).setup().get()
            // The first round adds one state and the second adds another, so the expected count is
            // 1 after the unpaid round and 2 after the paid one.
            waitFor { states.size == (if (paid) 2 else 1) }
            assertEquals(true, entry.isFinishing)
        }
        // The fail state comes first and the success state second, matching the order of the
        // rounds.
        assertEquals(listOf(PayManager.PayState.WECHAT_PAY_FAIL, PayManager.PayState.WECHAT_PAY_SUCCESS), states)
        payManager.unRegisterEventBus()
    }
}
