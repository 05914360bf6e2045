/*
 * Shows the tools page, whose three images open the posture photo screen, a camera flow for a
 * fixed card size, and a description screen. createViewModel and createViewBinding give the base
 * class a plain BaseViewModel2 and the inflated layout. initView only wires the click listeners,
 * and initData does nothing.
 */
package com.zaltabex.module_host.fragment

import android.Manifest
import android.os.Build
import android.view.View
import com.example.lib_common.bean.Card
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zaltabex.module_home.activity.DescActivity
import com.zaltabex.module_home.activity.MyCameraActivity
import com.zaltabex.module_home.activity.PosturePhotoActivity
import com.zaltabex.module_host.databinding.FragmentToolsBinding
import com.alvirix.module_zjz.data.IdPhotoSizeUtil
import com.ll.permission.AllowPermissionUseCase
import com.permissionx.guolindev.PermissionX

class ToolsFragment :
    BaseViewModelFragment2<BaseViewModel2, FragmentToolsBinding>() {

    override fun createViewModel() = BaseViewModel2()

    override fun createViewBinding() = FragmentToolsBinding.inflate(layoutInflater)

    override fun initView(containerView: View) {
        binding.ivPosture.setOnClickListener {
            PosturePhotoActivity.start(requireContext())
        }
        binding.ivTakePic.setOnClickListener {
            // The camera permission is requested first, and the gallery request is made only from
            // inside its callback. The camera screen is opened only from inside the gallery
            // callback, so both steps must reach their callbacks in order.
            AllowPermissionUseCase.useCamera(this, "", "请打开相机权限") {
                AllowPermissionUseCase.useGalleryImages(this, "", "请打开相册访问权限") {
                    gotoCameraActivity()
                }
            }
        }
        // Passes a fixed type string together with the size returned by
        // IdPhotoSizeUtil.getMerryPhotoSize().
        binding.ivMerry.setOnClickListener { DescActivity.start(requireContext(), "ZhengJianZhao", IdPhotoSizeUtil.getMerryPhotoSize()) }
    }

    override fun initData() {

    }


    /**
     * Builds a Card with a fixed name, id 1, w and h of 25 and 35, and wPx and hPx of 295 and 413,
     * then opens MyCameraActivity with it and the arguments 0 and 1.
     */
    private fun gotoCameraActivity() {
        val card = Card()
        card.name = "一寸"
        card.id = 1
        card.w = 25
        card.h = 35
        card.wPx = 295
        card.hPx = 413
        MyCameraActivity.show(requireContext(), card, 0, 1)
    }


    private fun applyPhoneStatePermission() {
        val permissions: List<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
            )
        } else {
            listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
            )
        }


        //创建requester
        PermissionX.init(this) //或者使用PermissionX.init(activity)。Activity或Fragment都适用。
            .permissions(permissions)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    //所有权限都已授予
                    gotoCameraActivity()
                } else {
                    showToast("请打开存储和相机权限")
                }
            }
    }


}
