/*
 * Covers the first-start privacy dialog of LauncherActivity and what follows it. Consent is kept
 * by MmkvUtils under "privacyDialogIsShow". Refusing leaves it false, finishes the launcher and
 * starts nothing. Agreeing sets it and starts MainActivity with its three tabs. A later launch
 * then finishes straight into MainActivity without a new dialog. Each test resets ARouter first so
 * the SDKs the launcher starts begin from a fresh router.
 */
package com.zaltabex.module_host

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.example.app.R
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_home.fragment.HomeFragment2
import com.zaltabex.module_home.fragment.MineFragment
import com.zaltabex.module_host.fragment.ToolsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
    /**
     * A getter, so each read shadows the current Application; every nextStartedActivity read pops
     * the oldest recorded start, which is why each start is checked once.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() = resetRouter()

    @Test
    fun firstStart_refused_finishesWithoutConsent() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("温馨提示", dialog.findViewById<TextView>(R.id.tvPrivacyTitle).text.toString())
        dialog.findViewById<View>(R.id.tvPrivacyCancel).performClick()
        assertTrue(launcher.isFinishing)
        assertFalse(MmkvUtils.get("privacyDialogIsShow", false))
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun firstStart_agreed_opensMainByRouteWithItsTabs_laterStartSkipsDialog() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPrivacyConfirm).performClick()
        // Runs the work the click posted to the main looper, so the flag write and the start of
        // MainActivity have happened before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(MmkvUtils.get("privacyDialogIsShow", false))
        assertTrue(launcher.isFinishing)
        val next = app.nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)

        // Built from the launcher's own intent so MainActivity gets exactly the extras the
        // launcher sent.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val nav = main.get().binding!!.bottomView
        assertEquals(listOf("首页", "工具", "我的"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        // The pages are looked up by tags "f0" to "f2" in tab order; idling 100 ms lets all three
        // be created first.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertEquals(listOf(HomeFragment2::class.java, ToolsFragment::class.java, MineFragment::class.java),
            (0..2).map { main.get().supportFragmentManager.findFragmentByTag("f$it")!!.javaClass })
        main.destroy()

        // Counts the dialogs shown so far; an equal count after the second launch means no new
        // dialog, since consent is now stored.
        val shown = ShadowDialog.getShownDialogs().size
        val again = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        assertTrue(again.isFinishing)
        // The first launch's start was already popped above, so this read returns the second
        // launch's own start.
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component?.className)
    }
}
