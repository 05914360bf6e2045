/*
 * Checks MineFragment against local orders written through PhotoOrderManager and the login state
 * held in UserInfoUtils. ARouter is reset and the SDKs started first, because a click on the order
 * while signed out opens the login screen of another module. The test then writes two orders,
 * shows the fragment and reads all results from a FragmentMineBinding bound to its view and from
 * the starts recorded by the application and the host.
 */
package com.zaltabex.module_home.fragment

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alvirix.module_zjz.data.LocalOrderBean
import com.alvirix.module_zjz.utils.PhotoOrderManager
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.waitFor
import com.zaltabex.module_home.activity.IdPhotoBuyResultActivity
import com.zaltabex.module_home.activity.MineSettingActivity
import com.zaltabex.module_home.activity.PhotoExplainActivity
import com.zaltabex.module_home.databinding.FragmentMineBinding
import com.zaltabex.module_home.signInWithTimes
import com.zaltabex.module_host.resetRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    /**
     * Creates the order's directory before generating the order from this bean; time becomes the
     * timestamp that decides which order is newest, paid its pay state.
     */
    private fun order(no: String, time: Long, paid: Boolean) = LocalOrderBean().apply {
        orderNo = no
        name = "一寸"
        orderTimeStamp = time
        paySuccess = paid
        PhotoOrderManager.getInstance().createOrderDir(no)
        PhotoOrderManager.getInstance().generateOrder(this)
    }

    /** The newest local order shown and opened, entries opening their screens, the header following the login. */
    @Test
    fun newestOrderOpened_entriesOpenTheirScreens_headerFollowsLogin() {
        // Must come before initThirdSdk so that call starts ARouter anew on this test's
        // Application.
        resetRouter()
        BaseApplication.getApplication().initThirdSdk()
        // A1 is older and unpaid, B2 newer and paid, so seeing B2 with "支付成功" shows the newest
        // order and its own pay state are displayed.
        order("A1", 1000, false)
        order("B2", 3000, true)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val host = controller.get()
        val fragment = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val b = FragmentMineBinding.bind(fragment.requireView())
        // The order row is filled after the view is set up, so the test waits for the number
        // instead of reading it at once.
        waitFor { b.includeOrderItem.tvOrderNumber.text == "B2" }
        assertEquals("支付成功", b.includeOrderItem.tvPayState.text)
        assertEquals("未登录", b.mineTvUsername.text)
        assertEquals(View.GONE, b.mineTvId.visibility)

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // While signed out the click must go to login, which is checked by class name and read
        // from the application's record of starts.
        b.includeOrderItem.clWrap.performClick()
        assertEquals("com.zaltabex.module_user.activity.login.LoginActivity", app.nextStartedActivity.component!!.className)

        signInWithTimes(0)
        // The header is expected to refresh only when the page resumes, so after signing in the
        // host is paused and resumed before the name and ID are read.
        controller.pause().resume()
        val user = UserInfoUtils.getInstance().userInfoEntity.userInfo
        assertEquals(user.user_name, b.mineTvUsername.text)
        assertEquals("ID:" + user.user_id, b.mineTvId.text)

        b.includeOrderItem.clWrap.performClick()
        // Once signed in, the same click opens the order result screen and sets curOrderBean to
        // the order shown, B2.
        assertEquals(IdPhotoBuyResultActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        assertEquals("B2", PhotoOrderManager.getInstance().curOrderBean!!.orderNo)
        b.ivSetting.performClick()
        assertEquals(MineSettingActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        b.tvExplain.performClick()
        assertEquals(PhotoExplainActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
