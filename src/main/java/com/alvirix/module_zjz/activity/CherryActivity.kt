/*
 * Shows a card's preview image and a banner of guide pictures, then lets the user take a photo or
 * pick one from the gallery once runtime permissions are granted. The launch extras "path", "card"
 * and "mode" are read in onCreate before any view uses them. Mode chooses both the banner set and
 * what happens to a picked photo. With mode 0 the photo goes to makes(), which does nothing unless
 * a subclass overrides it; any other mode sends it to UCrop at the card's width-to-height ratio.
 * The crop result comes back through onActivityResult, which opens PostureMakeActivity with the
 * cropped file and closes this screen, while the camera button hands off to camera() instead.
 */
package com.alvirix.module_zjz.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.example.lib_common.bean.Card
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.bumptech.glide.request.RequestOptions
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.alvirix.module_zjz.R
import com.alvirix.module_zjz.databinding.ActivityCherryBinding
import com.alvirix.module_zjz.utils.FileUtil
import com.alvirix.module_zjz.utils.ImagePicker
import com.alvirix.module_zjz.utils.PermissionUtil
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import java.io.File
import java.io.IOException

/**
 * Subclasses override camera() and makes() to change what happens after the camera or picker
 * step.
 */
open class CherryActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCherryBinding
    /**
     * Preview image location from the "path" extra, loaded into imgPic with rounded corners.
     */
    private lateinit var path: String
    /**
     * 0 calls makes() after a selection and any other value crops; it defaults to 0 when the extra
     * is absent.
     */
    protected var mode = 0
    /**
     * Supplies the crop aspect ratio and is passed on to CameraActivity and PostureMakeActivity.
     */
    protected lateinit var card: Card
    /**
     * Set only when the photo selector's listener runs, so reading it before a selection throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var selectedPath: String
    /**
     * Destination of the current crop, a new file in cacheDir that is replaced on every crop.
     */
    var targetSizeFile: File? = null
    private fun initData() {
        // The non-null assertion throws if the activity was started without "path", and the cast
        // on the next line likewise fails without "card".
        path = intent?.getStringExtra("path")!!
        card = intent?.getSerializableExtra("card") as Card
        mode = intent?.getIntExtra("mode", 0)!!
    }

    override fun onDestroy() {
        super.onDestroy()
        PermissionUtil.release()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCherryBinding.inflate(layoutInflater)
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init()
        setContentView(binding.root)
        // Must run before the Glide load and initBanner below, which read path and mode.
        initData()
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        Glide.with(this).load(path).transform(RoundedCorners(10)).into(binding.imgPic)
        initBanner()
        binding.descBtnCamera.setOnClickListener { // ...必须同意的权限
            // The camera flow needs storage and camera permissions, while the album flow below
            // asks only for storage.
            val permissionLists = PermissionUtil.getStorageAndCameraPermissions()
            // PermissionX shows a reason dialog for denied permissions, offers the settings page
            // for those it cannot ask again, and calls camera() only when every requested
            // permission is granted.
            PermissionX.init(this)
                .permissions(permissionLists)
                .onExplainRequestReason { scope: ExplainScope, deniedList: MutableList<String> ->
                    //进行申请原因解析
                    scope
                        .showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "确定", "取消")
                }
                .onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
                    //进行转发到设置页处理
                    scope
                        .showForwardToSettingsDialog(deniedList, "去设置", "去设置开启权限", "取消")
                }
                .request { allGranted: Boolean, grantedList: List<String?>, deniedList: List<String?> ->
                    if (allGranted) {
                        camera()
                    } else {
                        ToastUtils.showShort("请先申请必要权限!")
                    }
                }
        }
        binding.descBtnAlbum.setOnClickListener { // ...必须同意的权限
            val permissionLists = PermissionUtil.getStoragePermissions()
            PermissionX.init(this)
                .permissions(permissionLists)
                .onExplainRequestReason { scope: ExplainScope, deniedList: MutableList<String> ->
                    //进行申请原因解析
                    scope
                        .showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "确定", "取消")
                }
                .onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
                    //进行转发到设置页处理
                    scope
                        .showForwardToSettingsDialog(deniedList, "去设置", "去设置开启权限", "取消")
                }
                .request { allGranted: Boolean, grantedList: List<String?>, deniedList: List<String?> ->
                    if (allGranted) {
                        selectPic()
                    } else {
                        ToastUtils.showShort("请先申请必要权限!")
                    }
                }
        }
    }

    private fun selectPic() {
        // Allows exactly one photo (max and min count 1), copied to private storage, and delivers
        // the chosen list to the listener.
        PhotoSelectorBuilder
            .builder(this)
            .mode(PhotoConfig.Mode.PHOTO)
            .maxCount(1)
            .minCount(1)
            .isCopyToPrivate(true)
            .importBtnBg(R.drawable.shape_import_btn_bg)
            .imgSelectorCover(R.drawable.shape_select_cover_bg)
            .detailSelBtnTxtColor(Color.parseColor("#ffffff"))
            .detailSelBtnCheckBoxBtn(R.drawable.selector_cb)
            .detailShowImgSize(true)
            .listener { select ->
                if (select.isEmpty()) return@listener
                selectedPath = select[0].path
                // A picture that reports size 0 or an empty path is ignored, so neither makes()
                // nor the crop starts.
                if (selectedPath != null && select[0].size > 0 && !TextUtils.isEmpty(
                        selectedPath
                    )
                ) {
                    if (TextUtils.isEmpty(selectedPath)) {
                        return@listener
                    }
                    // Same branching as the Matisse result in onActivityResult.
                    if (mode == 0) {
                        makes()
                    } else {
                        val file = File(FileUtil.SDCARD_PATH)
                        if (!file.exists()) {
                            file.mkdirs()
                        }

                        //剪裁图片
                        targetSizeFile = File(cacheDir, System.currentTimeMillis().toString() + ".jpg")
                        try {
                            targetSizeFile!!.createNewFile()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        // A card with w 3 and h 4 gives a 3:4 crop box; the result comes back in
                        // onActivityResult under UCrop.REQUEST_CROP.
                        UCrop.of(Uri.fromFile(File(selectedPath)), Uri.fromFile(targetSizeFile))
                            .withAspectRatio(
                                card.w.toFloat(), card.h.toFloat()
                            ).start(this)
                    }
                }
            }
    }

    /**
     * Banner drawable IDs; initBanner appends to this list, so calling it twice would show each
     * image twice.
     */
    var imgList: MutableList<Int> = ArrayList()
    private fun initBanner() {
        // Mode 0 shows three guide images, and any other mode shows four.
        if (mode == 0) {
            imgList.add(R.mipmap.aa_banner_guifanshuoming_zhinan1)
            imgList.add(R.mipmap.aa_banner_guifanshuoming_zhinan2)
            imgList.add(R.mipmap.aa_banner_guifanshuoming_zhinan3)
        } else {
            imgList.add(R.mipmap.aa_banner_guifanshuoming_xingxiangzhinan1)
            imgList.add(R.mipmap.aa_banner_guifanshuoming_xingxiangzhinan2)
            imgList.add(R.mipmap.aa_banner_guifanshuoming_xingxiangzhinan3)
            imgList.add(R.mipmap.aa_banner_guifanshuoming_xingxiangzhinan4)
        }
        // Each page loads its resource ID through Glide with the same 10-pixel rounded corners as
        // the preview.
        binding.descBanner.adapter = object : BannerImageAdapter<Int?>(imgList) {
            override fun onBindView(holder: BannerImageHolder, data: Int?, position: Int, size: Int) {
                Glide.with(holder.itemView)
                    .load(data)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                    .into(holder.imageView)
            }
        }
    }

    /**
     * Default camera step opens CameraActivity with card, mode and 0, then finishes so Back does
     * not return here.
     */
    open fun camera() {
        CameraActivity.show(this, card, mode, 0)
        finish()
    }

    /**
     * Hook for mode 0 selections; it is empty here, so in this class a photo picked in mode 0
     * leads nowhere.
     */
    open fun makes() {}
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded first, so PermissionUtil sees every result, including picker and crop results.
        PermissionUtil.onActivityResult(requestCode, this)
        // Gallery results from Matisse; a null or empty list, or a blank first path, ends handling
        // here.
        if (requestCode == ImagePicker.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            var pathList: List<String>? = Matisse.obtainPathResult(data)

            if (pathList == null || pathList.size <= 0 || TextUtils.isEmpty(
                    pathList[0]
                )
            ) {
                return
            }

            if (TextUtils.isEmpty(pathList[0])) {
                return
            }

            if (mode == 0) {
                makes()
            } else {
                val file = File(FileUtil.SDCARD_PATH)
                if (!file.exists()) {
                    file.mkdirs()
                }

                //剪裁图片
                targetSizeFile = File(cacheDir, System.currentTimeMillis().toString() + ".jpg")
                try {
                    targetSizeFile!!.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                UCrop.of(Uri.fromFile(File(pathList[0])), Uri.fromFile(targetSizeFile))
                    .withAspectRatio(
                        card.w.toFloat(), card.h.toFloat()
                    ).start(this)
            }
        }
        // Checked apart from the branch above; only a successful UCrop.REQUEST_CROP result goes
        // on, and data must then be non-null because of the assertion.
        when (resultCode) {
            RESULT_OK -> if (requestCode == UCrop.REQUEST_CROP) {
                val resultUri = UCrop.getOutput(data!!)
                // Passes the card and the cropped file path to PostureMakeActivity (the path is
                // null if UCrop gives no URI), then closes this screen.
                PostureMakeActivity.show(this, card, resultUri?.path)
                finish()
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, mode: Int, card: Card, path: String, clazz: Class<*>) {
            val intent = Intent(context, clazz)
            intent.putExtra("mode", mode)
            intent.putExtra("card", card)
            intent.putExtra("path", path)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, type: String, card: Card, clazz: Class<*>) {
            val intent = Intent(context, clazz)
            intent.putExtra("type", type)
            intent.putExtra("card", card)
            context.startActivity(intent)
        }
    }
}
