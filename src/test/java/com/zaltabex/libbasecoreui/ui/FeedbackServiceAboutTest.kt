/*
 * Hosts MineFragment in a bare activity and taps its entries, recording each activity they start.
 * The feedback entry is tapped once with the default config and once with feedback_type set to 2,
 * then the customer-service entry. The about entry is tapped from a settings screen that the
 * settings icon started. It checks the four targets in that order, then builds each from its
 * intent to see that it stays open, and that the about screen shows the app name and version.
 */
package com.zaltabex.libbasecoreui.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.feedback.OneFeedbackActivity
import com.zaltabex.libbasecoreui.feedback.TwoFeedbackActivity
import com.zaltabex.module_home.R
import com.zaltabex.module_home.activity.MineSettingActivity
import com.zaltabex.module_home.databinding.FragmentMineBinding
import com.zaltabex.module_home.fragment.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Feedback (the form the switches name), customer service and about open from the mine tab and settings. */
@RunWith(RobolectricTestRunner::class)
class FeedbackServiceAboutTest {
    @Test
    fun mineTabAndSettings_openFeedbackCustomerServiceAndAbout() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val b = FragmentMineBinding.bind(fragment.requireView())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val opened = mutableListOf<android.content.Intent>()
        // Clicks an entry and takes the intent it started; nextStartedActivity removes it from the
        // queue, so each call sees only its own launch.
        fun open(entry: View) {
            entry.performClick()
            opened += app.nextStartedActivity
        }
        open(b.homeBtnYijian)
        // Changing feedback_type in the switch config makes the same entry open the other feedback
        // screen.
        SwitchKeyUtils.getConfig().put("feedback_type", 2)
        open(b.homeBtnYijian)
        open(b.homeBtnXxzguide)
        b.ivSetting.performClick()
        // Settings is built from the intent the settings icon started, so it gets what that launch
        // passed.
        val settings = Robolectric.buildActivity(MineSettingActivity::class.java, app.nextStartedActivity).setup().get()
        open(settings.findViewById(R.id.tvAbout))
        assertEquals(listOf(OneFeedbackActivity::class.java, TwoFeedbackActivity::class.java, CustomerServiceActivity::class.java,
            AboutUsActivity::class.java).map { it.name }, opened.map { it.component?.className })
        for (intent in opened) {
            // Each recorded class name is loaded and cast to an Activity class so it can be built
            // from its own intent.
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup().get()
            assertFalse(screen.isFinishing)
            if (screen is AboutUsActivity) assertEquals("证件照 v1.0.0", screen.findViewById<TextView>(com.example.app.R.id.tvAboutName).text.toString())
        }
    }
}
