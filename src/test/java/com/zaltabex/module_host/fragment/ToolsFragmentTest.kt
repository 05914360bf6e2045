/*
 * Drives ToolsFragment in a FragmentActivity and checks what each entry starts, answering runtime
 * permission requests as they arrive. JUnit makes a new instance of the class per test, so every
 * test gets its own host, fragment and binding from the fields. The picture entry asks for the
 * camera and then for photos, one request at a time. A test therefore answers the two requests in
 * that order before checking what was started.
 */
package com.zaltabex.module_host.fragment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.alvirix.module_zjz.data.IdPhotoSizeUtil
import com.example.lib_common.bean.Card
import com.zaltabex.module_home.activity.DescActivity
import com.zaltabex.module_home.activity.MyCameraActivity
import com.zaltabex.module_home.activity.PosturePhotoActivity
import com.zaltabex.module_home.lastStarted
import com.zaltabex.module_host.databinding.FragmentToolsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToolsFragmentTest {
    /**
     * Field initializers run top to bottom: the host first, then the fragment committed into it,
     * then the binding on the fragment's view.
     */
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fragment = ToolsFragment().also {
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }
    private val b = FragmentToolsBinding.bind(fragment.requireView())

    /** Answers the permission request the screen made last, as the system does. */
    private fun answer(grant: Boolean) {
        // Lets the click's posted work make its request first, so lastRequestedPermission is the
        // one just made.
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(host).lastRequestedPermission
        // On grant the permissions are also marked as held by the application, so a later check in
        // the screen sees them granted.
        if (grant) shadowOf(host.application).grantPermissions(*request.requestedPermissions)
        // Builds the result the framework delivers for a permission request: the names, and per
        // name 0 for granted or -1 for denied, the values of PackageManager.PERMISSION_GRANTED and
        // PERMISSION_DENIED.
        val result = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { if (grant) 0 else -1 })
        // Delivered under the key Activity uses for permission results and with the request's own
        // code, so it reaches the request that is waiting.
        shadowOf(host).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, result)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun entries_openPostureCameraWithOneInchAndMarriageSize() {
        b.ivPosture.performClick()
        assertEquals(PosturePhotoActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)

        // First use: camera, then photos are asked for; the camera opens once both are granted.
        b.ivTakePic.performClick()
        answer(true)
        answer(true)
        val camera = shadowOf(host).nextStartedActivity
        assertEquals(MyCameraActivity::class.java.name, camera.component?.className)
        val card = camera.getSerializableExtra("card") as Card
        // The camera must get the fixed one-inch card: name, 25 by 35, and 295 by 413 pixels.
        assertEquals(listOf("一寸", 25, 35, 295, 413), listOf(card.name, card.w, card.h, card.getwPx(), card.gethPx()))

        b.ivMerry.performClick()
        val desc = shadowOf(host).nextStartedActivity
        assertEquals(DescActivity::class.java.name, desc.component?.className)
        assertEquals(IdPhotoSizeUtil.getMerryPhotoSize().name, (desc.getSerializableExtra("card") as Card).name)
    }

    @Test
    fun refusedPhotos_showTheirToastAndOpenNoCamera() {
        b.ivTakePic.performClick()
        answer(true)
        // Camera granted but photos refused: the toast asks for photo access and no screen is
        // started.
        answer(false)
        assertEquals("请打开相册访问权限", ShadowToast.getTextOfLatestToast())
        assertNull(lastStarted(host))
    }
}
