/*
 * Checks two rows of MineSettingActivity: the cache-clear row first asks through a dialog and only
 * reports after a delay, and the user-info row sends a signed-out user to the login activity of
 * module_user.
 */
package com.zaltabex.module_home.activity

import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import com.example.app.R
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.module_host.resetRouter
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
import org.robolectric.shadows.ShadowDialog
import com.zaltabex.module_home.toastText
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MineSettingActivityTest {
    @Test
    fun clearCache_asksFirstThenReports_userInfoGoesToLoginWhenSignedOut() {
        resetRouter()
        BaseApplication.getApplication().initThirdSdk()
        val act = Robolectric.buildActivity(MineSettingActivity::class.java).setup().get()

        act.binding.tvClear.performClick()
        val ask: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(ask.isShowing)
        ask.findViewById<TextView>(R.id.tvTipsConfirm).performClick()
        assertFalse(ask.isShowing)
        // Right after the confirm no toast exists yet. Advancing the main looper by 1600 ms makes
        // the result toast appear, so the report comes later than the click but within that time.
        assertNull(toastText())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertEquals("清理成功", toastText())

        act.binding.tvUserInfo.performClick()
        // The started activity is read from the application's queue and matched by its fully
        // qualified class name.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.zaltabex.module_user.activity.login.LoginActivity", started.component?.className)
    }
}
