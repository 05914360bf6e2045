package com.ll.permission

import android.Manifest
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AllowPermissionUseCaseTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun grantedPermission_runsTheBlockOnce() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        var runs = 0
        AllowPermissionUseCase.useCamera(activity, "", "请打开相机权限") {
            AllowPermissionUseCase.useGalleryImages(activity, "", "请打开相册访问权限") { runs++ }
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, runs)
    }

    @Test
    fun missingPermission_fromAFragment_doesNotRunTheBlock() {
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        var runs = 0
        AllowPermissionUseCase.useCamera(fragment, "", "请打开相机权限") { runs++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, runs)
    }
}
