package com.alvirix.module_zjz.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils

/**
 * The permissions the photo screens ask for, by Android version, and the check made on coming back
 * from the app's settings page (request [REQUEST_SETTINGS]).
 */
object PermissionUtil {
    const val REQUEST_SETTINGS = 2001

    fun getStoragePermissions(): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(Manifest.permission.READ_MEDIA_IMAGES)
        else listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun getStorageAndCameraPermissions(): List<String> = getStoragePermissions() + Manifest.permission.CAMERA

    fun onActivityResult(requestCode: Int, activity: Activity) {
        if (requestCode != REQUEST_SETTINGS) return
        val denied = getStorageAndCameraPermissions().any {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (denied) ToastUtils.showShort("请先申请必要权限!")
    }

    /** Nothing is held between requests, so there is nothing to free. */
    fun release() {
    }
}
