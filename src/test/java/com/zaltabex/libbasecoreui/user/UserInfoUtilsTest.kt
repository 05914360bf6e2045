/*
 * Tests UserInfoUtils' stored sign-in state. Whatever saveUserInfoToLocal writes is read back
 * after restart builds a new BaseApplication on the same storage, including an entity edited in
 * place and saved again. Saving null clears the user. An empty token counts as signed out and
 * refuses vip, and a vip with an expire time in the past is not vip. The last test checks that the
 * switches read by onOpen require payment and allow no free use.
 */
package com.zaltabex.libbasecoreui.user

import android.content.Context
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class UserInfoUtilsTest {
    /**
     * The same instance is checked after each restart, so the restart must be what refreshes the
     * state it reports.
     */
    private val utils = UserInfoUtils.getInstance()

    /** A new process: a new Application on the same device storage. */
    private fun restart() {
        val app = BaseApplication()
        // attachBaseContext is protected, so it is called by reflection with the running app's
        // base context, giving the new Application the same files and preferences.
        ReflectionHelpers.callInstanceMethod<Any>(app, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication().baseContext))
        app.onCreate()
    }

    /**
     * Expire is in seconds, as the past-time case below shows; 0 still leaves vip on, as the
     * restart test relies on.
     */
    private fun user(token: String?, vip: Int, expire: Long = 0, times: Int = 0) = UserInfoEntity(token, UserInfoEntity.UserInfoBean().apply {
        is_vip = vip
        vip_expire_time = expire
        user_times = UserInfoEntity.UserTimes().apply { this.times = times }
    })

    @Test
    fun signInState_isStoredAndSurvivesRestart_vipOnlyFromServer() {
        assertFalse(utils.isLogin)
        assertFalse(utils.isVip)

        utils.saveUserInfoToLocal(user("tok-1", vip = 0, times = 2))
        restart()
        assertTrue(utils.isLogin)
        assertFalse(utils.isVip)
        assertEquals(2, utils.userInfoEntity.userInfo.user_times.times)

        // a change made on the stored entity, then saved, is what the next start sees
        utils.userInfoEntity.userInfo = user("tok-1", vip = 1).userInfo
        utils.saveUserInfoToLocal(utils.userInfoEntity)
        restart()
        assertTrue(utils.isVip)

        utils.saveUserInfoToLocal(null)
        restart()
        assertNull(utils.userInfoEntity)
        assertFalse(utils.isLogin)
    }

    @Test
    fun vipNeedsTokenAndUnexpiredVip() {
        // With a vip flag but an empty token, isLogin and isVip are both false.
        utils.saveUserInfoToLocal(user("", vip = 1))
        assertFalse(utils.isLogin)
        assertFalse(utils.isVip)
        // One minute before now in seconds, so the vip flag alone is not enough.
        utils.saveUserInfoToLocal(user("tok", vip = 1, expire = System.currentTimeMillis() / 1000 - 60))
        assertFalse(utils.isVip)
    }

    @Test
    fun shippedSwitches_requirePayment_withNoFreePeriod() {
        BaseApplication.getApplication().onOpen()
        assertTrue(SwitchKeyUtils.getPayStatus())
        assertFalse(PublicFunction.checkIsCanFreeUse())
    }
}
