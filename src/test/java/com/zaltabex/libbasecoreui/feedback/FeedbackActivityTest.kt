package com.zaltabex.libbasecoreui.feedback

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.example.app.R
import com.zaltabex.libbasecoreui.ui.AboutUsActivity
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils
import localserver.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    @Test
    fun feedback_isSentToTheServer_andTooShortTextIsRefused() {
        LocalServers.start()
        val activity = Robolectric.buildActivity(TwoFeedbackActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etFeedbackContent).setText("短")
        activity.findViewById<TextView>(R.id.tvFeedbackSubmit).performClick()
        assertEquals("请至少输入5个字", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        activity.findViewById<EditText>(R.id.etFeedbackContent).setText("保存后相册里找不到照片")
        activity.findViewById<EditText>(R.id.etFeedbackContact).setText("13800000000")
        activity.findViewById<TextView>(R.id.tvFeedbackSubmit).performClick()
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aboutAndCustomerService_openFromTheirEntries() {
        val from = Robolectric.buildActivity(OneFeedbackActivity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val entries = listOf<Pair<Class<*>, () -> Unit>>(
            AboutUsActivity::class.java to { JumpActivityUtils.goAboutUsActivity(from) },
            CustomerServiceActivity::class.java to { CustomerServiceActivity.start(from) })
        for ((cls, open) in entries) {
            open()
            val intent: Intent = app.nextStartedActivity
            assertEquals(cls.name, intent.component!!.className)
            assertNotNull(RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0))
        }
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertTrue(about.findViewById<TextView>(R.id.tvAboutName).text.startsWith("证件照"))
    }
}
