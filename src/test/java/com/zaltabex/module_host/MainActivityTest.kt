/*
 * Checks that MainActivity's bottom tabs set the pager page and that its EventBus subscriber
 * starts MainActivity again only for the "go_home" string and only while the activity lives.
 */
package com.zaltabex.module_host

import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun bottomNavigationSwitchesPages_goHomeBringsMainBackWhileAlive() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val b = controller.get().binding!!
        // Going from the last tab back to the first means every selection has to move the pager to
        // a page other than the one it is on.
        for ((tab, page) in listOf(R.id.main_tab3 to 2, R.id.main_tab2 to 1, R.id.main_tab1 to 0)) {
            b.bottomView.selectedItemId = tab
            assertEquals(page, b.vp.currentItem)
        }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        EventBus.getDefault().post("go_home")
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component?.className)
        EventBus.getDefault().post("another")
        // Any other string starts nothing, and the null also shows "go_home" caused exactly one
        // start.
        assertNull(app.nextStartedActivity)
        controller.destroy()
        // After destroy the activity is expected to be off the bus, so the same event starts
        // nothing.
        EventBus.getDefault().post("go_home")
        assertNull(app.nextStartedActivity)
    }
}
