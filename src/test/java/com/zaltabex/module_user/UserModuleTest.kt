/*
 * Covers the user module through its ARouter paths, its login screen and its VIP payment screen.
 * The route test resets ARouter and starts the SDKs before navigating. The login test starts
 * LocalServers, signs in and checks the user state in UserInfoUtils. It then pays on the VIP
 * screen and checks the orders LocalServers recorded under that user's token.
 */
package com.zaltabex.module_user

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.waitFor
import com.zaltabex.module_host.resetRouter
import com.zaltabex.module_user.activity.OpenVipActivity
import com.zaltabex.module_user.activity.login.LoginActivity
import com.zaltabex.module_user.databinding.ActivityOpenVipBinding
import localserver.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserModuleTest {
    @Test
    fun routes_openTheirScreens() {
        resetRouter()
        BaseApplication.getApplication().initThirdSdk()
        // Each path maps to a class under com.zaltabex.module_user.activity; every navigation is
        // read back before the next, so each start is matched to its own path.
        mapOf(
            "/usermodule/route/USER_LOGIN" to "login.LoginActivity",
            "/usermodule/route/USER_INFO_ACTIVITY" to "UserInfoActivity",
            "/usermodule/route/USER_OPEN_VIP_ACTIVITY" to "OpenVipActivity",
            "/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY" to "PrivacySettingActivity",
        ).forEach { (path, screen) ->
            ARouter.getInstance().build(path).navigation()
            val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals("com.zaltabex.module_user.activity.$screen", started.component?.className)
        }
    }

    @Test
    fun login_storesNonVipUser_vipPayStaysUnpaid() {
        LocalServers.start()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etUserName).setText("小明")
        login.findViewById<View>(R.id.btnUserLogin).performClick()
        // The login screen finishes once the local server has answered and the user is stored, so
        // the test waits for that instead of reading the user at once.
        waitFor { login.isFinishing }
        val user = UserInfoUtils.getInstance()
        assertTrue(user.isLogin)
        assertFalse(user.isVip)
        val token = user.userInfoEntity.token
        assertEquals(0, LocalServers.times(token))

        val vip = Robolectric.buildActivity(OpenVipActivity::class.java).setup().get()
        // The binding is made on the content view's first child, the root the activity set, since
        // the activity's own binding is not reached here.
        val binding = ActivityOpenVipBinding.bind(vip.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val goods = binding.rclGoods
        // The goods list is filled after the server answers, so the test waits for any items and
        // then expects exactly three.
        waitFor { (goods.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, goods.adapter!!.itemCount)
        binding.btnAliPay.performClick()
        binding.btnPay.performClick()
        // With llCheckView not yet clicked, pressing pay creates no order for this token.
        assertTrue(LocalServers.orders(token).isEmpty())
        binding.llCheckView.performClick()
        binding.btnPay.performClick()
        // After llCheckView is clicked the payment goes as far as creating an order, and the test
        // waits for the failure toast read from the toast's message view.
        waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "支付失败" }
        // The new order stays at status 0, the user stays non-VIP and the screen stays open after
        // a failed payment.
        assertEquals(0, LocalServers.orders(token)[0]["status"])
        assertFalse(user.isVip)
        assertFalse(vip.isFinishing)
    }
}
