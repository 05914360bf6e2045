/*
 * Opens MakeSuccessActivity with save set to 1. Its Lottie view loads a composition ending at
 * frame 60. Gaining window focus shows a popup whose texts do not contain PassportPhoto and whose
 * confirm button starts an open-document request at the ZJZ_SAVE_DIR Uri. Losing and regaining
 * focus shows no second popup.
 */
package com.zaltabex.module_home.activity

import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import com.airbnb.lottie.LottieAnimationView
import com.alvirix.module_zjz.activity.MakeActivity
import com.zaltabex.libbasecoreui.texts
import com.zaltabex.libbasecoreui.waitFor
import com.zaltabex.module_home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MakeSuccessActivityTest {
    /** The animation plays; after a save the prompt opens the photo folder in the document picker, once. */
    @Test
    fun afterASave_thePromptOpensTheFolderOnce() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MakeSuccessActivity::class.java).putExtra("save", 1)
        val controller = Robolectric.buildActivity(MakeSuccessActivity::class.java, intent).setup()
        val act = controller.get()
        val lottie = act.findViewById<LottieAnimationView>(R.id.lottie_view)
        // The composition is parsed asynchronously, so the looper runs until it is set.
        waitFor { lottie.composition != null }
        assertEquals(60f, lottie.composition!!.endFrame, 0.1f)
        // The popup appears on window focus, not during setup.
        controller.windowFocusChanged(true)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        assertFalse(texts(popup.contentView).any { "PassportPhoto" in it })
        popup.contentView.findViewById<android.view.View>(R.id.btnSure).performClick()
        val open = shadowOf(act).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.action)
        // The picker's starting place is ZJZ_SAVE_DIR parsed as a Uri.
        assertEquals(Uri.parse(MakeActivity.ZJZ_SAVE_DIR), open.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri::class.java))

        controller.windowFocusChanged(false).windowFocusChanged(true)
        // The latest popup is still the first, so the second focus gain showed none.
        assertSame(popup, shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow)
    }
}
