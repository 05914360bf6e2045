/*
 * Entry screen for making an ID photo from the camera or from the album. Each button first passes
 * through AllowPermissionUseCase checks, and only the innermost callback moves on. The album path
 * opens a one-image picker and hands the picked file to MakeActivity with the default size, naming
 * MyMakeActivity as the screen to open. The camera path builds a fixed Card and opens
 * MyCameraActivity with it. selectAlbum and applyPhoneStatePermission are PermissionX routes that
 * end in the same two actions.
 */
package com.zaltabex.module_home.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.bean.Card
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_home.databinding.ActivityElegantIdphotoBinding
import com.alvirix.module_zjz.activity.MakeActivity
import com.alvirix.module_zjz.data.IdPhotoSizeUtil
import com.alvirix.module_zjz.utils.PermissionUtil
import com.gyf.immersionbar.ImmersionBar
import com.ll.permission.AllowPermissionUseCase
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

class ElegantIdPhotoActivity : BaseViewModelActivity2<BaseViewModel2, ActivityElegantIdphotoBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ElegantIdPhotoActivity::class.java))
        }
    }

    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityElegantIdphotoBinding {
        return ActivityElegantIdphotoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvCamera.setOnClickListener {
            // The gallery request sits inside the camera callback, so the two are asked in order
            // and gotoCameraActivity is reached only from the inner callback.
            AllowPermissionUseCase.useCamera(this@ElegantIdPhotoActivity, "", "请打开相机权限") {
                AllowPermissionUseCase.useGalleryImages(this@ElegantIdPhotoActivity, "", "请打开相册访问权限") {
                    gotoCameraActivity()
                }
            }
        }

        binding.tvAlbum.setOnClickListener {
            AllowPermissionUseCase.useGalleryImages(this@ElegantIdPhotoActivity, "", "请打开相册访问权限") {
                selectPic()
            }
        }
    }

    /**
     * Requests PermissionUtil's storage permissions through PermissionX. A denied request shows an
     * explanation dialog, and a permanently denied one offers the settings page. selectPic runs
     * only when every permission is granted; otherwise a short toast is shown.
     */
    private fun selectAlbum() {
        val permissions: List<String> = PermissionUtil.getStoragePermissions()
        PermissionX.init(this)
            .permissions(permissions)
            .onExplainRequestReason { scope: ExplainScope, deniedList: List<String> ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "需要您同意以下权限才能正常使用",
                    "确定",
                    "取消"
                )
            }
            .onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "去设置",
                    "去设置开启权限",
                    "取消"
                )
            }
            .request { allGranted: Boolean, _: List<String>, _: List<String> ->
                if (allGranted) {
                    selectPic()
                } else {
                    ToastUtils.showShort("请先申请必要权限!")
                }
            }
    }

    private fun selectPic() {
        // The picker allows exactly one photo, since min and max count are both 1, and has
        // isCopyToPrivate set. The listener receives the picked items.
        PhotoSelectorBuilder.builder(this@ElegantIdPhotoActivity).mode(PhotoConfig.Mode.PHOTO).maxCount(1).minCount(1).isCopyToPrivate(true).listener { data ->
            if (data.isNotEmpty()) {
                val path = data[0].path

                // Continues only when the first item has a non-empty path and a size above zero. A
                // path-less or zero-byte result ends the listener without opening anything.
                if (!path.isNullOrEmpty() && data[0].size > 0) {
                } else {
                    return@listener
                }

                if (TextUtils.isEmpty(path)) {
                    return@listener
                }

                // The picked path goes to MakeActivity with IdPhotoSizeUtil's default size, and
                // MyMakeActivity is passed as the class to launch.
                MakeActivity.show(
                    this@ElegantIdPhotoActivity,
                    IdPhotoSizeUtil.getDefaultPhotoSize(),
                    path,
                    MyMakeActivity::class.java
                )
            }
        }
    }

    private fun gotoCameraActivity() {
        // default one-inch photo size
        val defaultCard = Card()
        defaultCard.setName("一寸")
        defaultCard.setId(1)
        defaultCard.setW(25)
        defaultCard.setH(35)
        // The pixel size keeps the W:H shape, because 295/25 and 413/35 both equal 11.8.
        defaultCard.setwPx(295)
        defaultCard.sethPx(413)
        // Opens the camera for this Card with mode 0 and type 1. MyCherryActivity opens the same
        // screen with type 0.
        MyCameraActivity.show(
            this, defaultCard, 0, 1
        )
    }

    /**
     * 本地权限
     */
    private fun applyPhoneStatePermission() {
        // On TIRAMISU and later the list asks for READ_MEDIA_IMAGES in place of the external
        // storage pair. Phone-state access is asked only on older versions.
        val mPermissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val mutableList = mutableListOf<String>()
            mutableList.add("android.permission.CAMERA")
            mutableList.add("android.permission.READ_MEDIA_IMAGES")
            mutableList
        } else {
            val mutableList = mutableListOf<String>()
            mutableList.add("android.permission.CAMERA")
            mutableList.add("android.permission.WRITE_EXTERNAL_STORAGE")
            mutableList.add("android.permission.READ_EXTERNAL_STORAGE")
            mutableList.add("android.permission.READ_PHONE_STATE")
            mutableList
        }
        // No explanation or settings dialogs are set up here. The camera opens only if every
        // listed permission is granted; otherwise a toast asks for storage and camera access.
        PermissionX.init(this)
            .permissions(mPermissionList)
            .request { allGranted: Boolean, _: MutableList<String>, _: MutableList<String> ->
                when (allGranted) {
                    true -> {
                        gotoCameraActivity()
                    }
                    else -> {
                        showToast("请打开存储和相机权限")
                    }
                }
            }
    }
}
