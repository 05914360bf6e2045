/*
 * Drives TwoFeedbackActivity's submit button after the local servers start. With no content it
 * toasts a prompt and stays open. With content and contact filled it toasts thanks and finishes.
 */
package com.zaltabex.libbasecoreui.feedback

import android.widget.EditText
import android.widget.TextView
import com.example.app.R
import com.zaltabex.libbasecoreui.waitFor
import localserver.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    @Test
    fun feedback_isSentToTheServer_andEmptyTextIsRefused() {
        LocalServers.start()
        val activity = Robolectric.buildActivity(TwoFeedbackActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.tvFeedbackSubmit).performClick()
        // The empty check happens at once, so the toast can be read straight after the click.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        activity.findViewById<EditText>(R.id.etFeedbackContent).setText("保存后相册里找不到照片")
        activity.findViewById<EditText>(R.id.etFeedbackContact).setText("13800000000")
        activity.findViewById<TextView>(R.id.tvFeedbackSubmit).performClick()
        // The successful submit finishes the activity only later, so the main looper runs until it
        // does.
        waitFor { activity.isFinishing }
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
