/*
 * Walks WelcomActivity's four-page first-launch guide and checks the first-launch flag kept by
 * PrefManager.
 */
package com.zaltabex.module_home.activity.welcome

import android.os.Looper
import com.zaltabex.module_home.databinding.ActivityWelcomBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomActivityTest {
    @Test
    fun fourPagesOnFirstLaunch_lastOneClearsTheFlag_nextLaunchSkips() {
        val act = Robolectric.buildActivity(WelcomActivity::class.java).setup().get()
        val binding = ActivityWelcomBinding.bind(act.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals(4, binding.vp.adapter!!.count)
        assertEquals(4, binding.layoutDots.childCount)
        // Each of the three next taps is followed by an idle looper, moving from page 0 to page 3.
        // On the last page, FragmentFour's view has an animation, the activity is still open and
        // the flag is still set.
        repeat(3) { binding.tvNext.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(3, binding.vp.currentItem)
        assertTrue(act.supportFragmentManager.fragments.any { it is FragmentFour && it.view?.animation != null })
        assertFalse(act.isFinishing)
        assertTrue(PrefManager(act).isFirstTimeLaunch)

        // The fourth tap finishes the activity and clears the flag. After that, a freshly built
        // WelcomActivity finishes at once.
        binding.tvNext.performClick()
        assertTrue(act.isFinishing)
        assertFalse(PrefManager(act).isFirstTimeLaunch)
        assertTrue(Robolectric.buildActivity(WelcomActivity::class.java).setup().get().isFinishing)
    }
}
