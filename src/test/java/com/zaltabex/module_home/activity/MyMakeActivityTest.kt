package com.zaltabex.module_home.activity

import android.content.Intent
import android.view.View
import com.alvirix.module_zjz.R
import com.alvirix.module_zjz.data.IdPhotoSizeUtil
import com.alvirix.module_zjz.signIn
import com.alvirix.module_zjz.utils.PhotoSaveManager
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.photoFile
import com.zaltabex.libbasecoreui.waitFor
import com.zaltabex.module_home.lastStarted
import com.zaltabex.module_host.resetRouter
import localserver.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyMakeActivityTest {
    /** Opens the editor on a photo and waits for the cut-out the ID-photo replacement makes of it. */
    private fun made(): MyMakeActivity {
        LocalServers.start()
        PhotoSaveManager.instance.reset()
        val intent = Intent(BaseApplication.getApplication(), MyMakeActivity::class.java)
            .putExtra("card", IdPhotoSizeUtil.getDefaultPhotoSize()).putExtra("path", photoFile())
        val act = Robolectric.buildActivity(MyMakeActivity::class.java, intent).setup().get()
        waitFor { PhotoSaveManager.instance.simpleHelper?.emptyBgPhoto != null }
        return act
    }

    private fun saveAndWait(act: MyMakeActivity): String? {
        act.findViewById<View>(R.id.tvSave).performClick()
        waitFor { shadowOf(act).peekNextStartedActivity() != null }
        return lastStarted(act)!!.component?.className
    }

    /** Without a sign-in the save asks for one. */
    @Test
    fun notLoggedIn_saveAsksForLogin() {
        resetRouter()
        BaseApplication.getApplication().initThirdSdk()
        val act = made()
        act.findViewById<View>(R.id.tvSave).performClick()
        val login = shadowOf(BaseApplication.getApplication()).nextStartedActivity
        assertEquals("com.zaltabex.module_user.activity.login.LoginActivity", login.component?.className)
    }

    /** The times left are consumed on the server (all of them, as the code sends them) for the free save; with none left the save is the paid one. */
    @Test
    fun timesAreTakenForTheFreeSave_noneLeftGoesToThePaidSave() {
        val token = signIn()
        LocalServers.giveTimes(token, 3)
        val act = made()
        assertEquals(SaveIdPhotoActivity::class.java.name, saveAndWait(act))
        assertEquals(0, LocalServers.times(token))
        assertEquals(BuyAndSaveActivity2::class.java.name, saveAndWait(act))
    }
}
