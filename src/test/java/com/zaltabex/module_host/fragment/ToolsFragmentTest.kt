package com.zaltabex.module_host.fragment

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.alvirix.module_zjz.data.IdPhotoSizeUtil
import com.example.lib_common.bean.Card
import com.zaltabex.module_home.activity.DescActivity
import com.zaltabex.module_home.activity.MyCameraActivity
import com.zaltabex.module_home.activity.PosturePhotoActivity
import com.zaltabex.module_host.databinding.FragmentToolsBinding
import com.zaltabex.module_host.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolsFragmentTest {
    @Test
    fun entries_openPostureCameraWithOneInchAndMarriageSize() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(host.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val fragment = ToolsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val b = FragmentToolsBinding.bind(fragment.requireView())

        b.ivPosture.performClick()
        assertEquals(PosturePhotoActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)

        b.ivTakePic.performClick()
        var camera: android.content.Intent? = null
        idleUntil { shadowOf(host).nextStartedActivity?.also { camera = it } != null }
        assertEquals(MyCameraActivity::class.java.name, camera!!.component?.className)
        val card = camera!!.getSerializableExtra("card") as Card
        assertEquals(listOf("一寸", 25, 35, 295, 413), listOf(card.name, card.w, card.h, card.getwPx(), card.gethPx()))

        b.ivMerry.performClick()
        val desc = shadowOf(host).nextStartedActivity
        assertEquals(DescActivity::class.java.name, desc.component?.className)
        assertEquals(IdPhotoSizeUtil.getMerryPhotoSize().name, (desc.getSerializableExtra("card") as Card).name)
    }
}
