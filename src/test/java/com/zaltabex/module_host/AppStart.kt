package com.zaltabex.module_host

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.example.app.R
import com.zaltabex.libbasecoreui.texts
import com.zaltabex.libbasecoreui.waitFor
import localserver.LocalServers
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start command of the README, `mvn test -Dtest=AppStart`: starts the app from LauncherActivity under
 * Robolectric with the local servers and prints what it shows as it goes. (Surefire doesn't pick this class by
 * itself: the build's test run leaves it out.)
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        LocalServers.start()
        resetRouter()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        println("screen: ${launcher.javaClass.name}")
        val dialog = ShadowDialog.getLatestDialog()
        println("dialog: " + texts(dialog.window!!.decorView).joinToString("\n        "))
        println("tap: ${dialog.findViewById<TextView>(R.id.tvPrivacyConfirm).text}")
        dialog.findViewById<View>(R.id.tvPrivacyConfirm).performClick()
        waitFor { launcher.isFinishing }
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        println("next screen: ${next.component?.className}")
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val nav = main.binding!!.bottomView
        for (i in 0 until nav.menu.size()) {
            nav.selectedItemId = nav.menu.getItem(i).itemId
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val page = main.supportFragmentManager.findFragmentByTag("f$i")!!
            println("tab ${nav.menu.getItem(i).title}: ${page.javaClass.simpleName}: " + texts(page.requireView()).joinToString(" | "))
        }
    }
}
