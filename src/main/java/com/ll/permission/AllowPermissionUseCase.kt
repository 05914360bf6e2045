/*
 * Wraps PermissionX for two permission groups, camera and gallery images, each with activity and
 * fragment entry points that all end in request. request asks for the group, shows an explanation
 * dialog when PermissionX reports permissions worth explaining, and after the result either runs
 * the caller's block or shows the denied message as a short toast, on the main thread.
 */
package com.ll.permission

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.PermissionMediator

/** Asks for a permission group (explaining why) and runs the block only once it is granted. */
object AllowPermissionUseCase {
    private val camera = listOf(Manifest.permission.CAMERA)
    /**
     * A getter, so the group is chosen on each use: Android 13 (TIRAMISU) and later ask for
     * READ_MEDIA_IMAGES, older versions for READ_EXTERNAL_STORAGE.
     */
    private val gallery
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(Manifest.permission.READ_MEDIA_IMAGES)
        else listOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    fun useCamera(activity: FragmentActivity, title: String, deniedMsg: String, onGranted: () -> Unit) =
        request(PermissionX.init(activity), activity, camera, title, deniedMsg, onGranted)

    fun useCamera(fragment: Fragment, title: String, deniedMsg: String, onGranted: () -> Unit) =
        request(PermissionX.init(fragment), fragment.requireContext(), camera, title, deniedMsg, onGranted)

    fun useGalleryImages(activity: FragmentActivity, title: String, deniedMsg: String, onGranted: () -> Unit) =
        request(PermissionX.init(activity), activity, gallery, title, deniedMsg, onGranted)

    fun useGalleryImages(fragment: Fragment, title: String, deniedMsg: String, onGranted: () -> Unit) =
        request(PermissionX.init(fragment), fragment.requireContext(), gallery, title, deniedMsg, onGranted)

    private fun request(px: PermissionMediator, ctx: Context, perms: List<String>, title: String, deniedMsg: String, onGranted: () -> Unit) {
        // The reason dialog shows the title, or deniedMsg when the title is empty, with fixed
        // confirm and cancel labels.
        px.permissions(perms)
            .onExplainRequestReason { scope, denied ->
                scope.showRequestReasonDialog(denied, title.ifEmpty { deniedMsg }, "确定", "取消")
            }
            .request { allGranted, _, _ ->
                // Handed on once PermissionX has removed its own fragment, so the block may ask for the next group.
                Handler(Looper.getMainLooper()).post {
                    // allGranted is false if any permission in the group was refused; the toast
                    // uses the application context so it does not hold on to the activity.
                    if (allGranted) onGranted() else Toast.makeText(ctx.applicationContext, deniedMsg, Toast.LENGTH_SHORT).show()
                }
            }
    }
}
