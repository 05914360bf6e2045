/*
 * Shows the spec screen for one Card and its kind, both read from the launching Intent, then
 * routes a captured or picked picture into an editing screen. onCreate inflates the binding and
 * reads the extras into type and card. It then fills the header, a banner of guide images and the
 * size fields. The camera button passes two permission checks before it opens the camera screen,
 * and the album button opens a single-photo selector. For the "ZhengJianZhao" type the picked file
 * goes straight to MakeActivity; other types are first cropped with UCrop to the card's aspect
 * ratio, and onActivityResult hands the cropped file to PostureMakeActivity.
 */
package com.zaltabex.module_home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.lib_common.bean.Card
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.SpHelper
import com.zaltabex.module_home.R
import com.zaltabex.module_home.databinding.ActivityDescBinding
import com.alvirix.module_zjz.activity.MakeActivity
import com.alvirix.module_zjz.activity.PostureMakeActivity
import com.alvirix.module_zjz.utils.FileUtil
import com.alvirix.module_zjz.utils.ImagePicker
import com.alvirix.module_zjz.utils.PermissionUtil
import com.alvirix.module_zjz.utils.PhotoSaveManager
import com.gyf.immersionbar.ImmersionBar
import com.ll.permission.AllowPermissionUseCase
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.yalantis.ucrop.UCrop
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.zhihu.matisse.Matisse
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.IOException
import java.io.Serializable

open class DescActivity: BaseActivity() {

    companion object {
        /**
         * Puts the type string and the card, cast to Serializable, under the "type" and "card"
         * keys that initData reads back; both must be present or initData throws.
         */
        fun start(context: Context, type: String, card: Card) {
            var intent = Intent(context, DescActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("card", card as Serializable)
            context.startActivity(intent)
        }
        /**
         * Same as the three-argument start but also stores an int under "duang"; nothing in this
         * class reads that extra.
         */
        fun start(context: Context, type: String, card: Card, duang: Int) {
            var intent = Intent(context, DescActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("card", card as Serializable)
            intent.putExtra("duang", duang)
            context.startActivity(intent)
        }

    }
    /**
     * Empty cache file that UCrop writes the cropped image into; it is replaced by a new
     * timestamped file on each crop.
     */
    var targetSizeFile: File? = null
    private var binding: ActivityDescBinding? = null
    private val REQUEST_PERMISSION_CODE: Int = 14 // 权限申请码
    private val SET_PERMISSION_CODE: Int = REQUEST_PERMISSION_CODE + 1
    /**
     * type and card are lateinit and set only in initData, so any code reading them must run after
     * initData in onCreate.
     */
    lateinit private var type:String
    private lateinit var card: Card
    private var dispose: Disposable? = null


    /**
     * Banner drawable ids; initBanner appends to this list, so a second call would show each entry
     * twice.
     */
    var imgList: MutableList<Int> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDescBinding.inflate(layoutInflater)

        var immersionBar: ImmersionBar = ImmersionBar.with(this)
        immersionBar
            .statusBarDarkFont(true)
        immersionBar.init()

        // Order matters here: initData must fill type and card before initView uses them for the
        // texts and the banner.
        setContentView(binding!!.root)
        initData()
        initView(binding!!)
    }

    /**
     * Editor screen passed to MakeActivity.show; subclasses can override it to open their own
     * editor, as with the guide screen below.
     */
    open fun getMakeActivity(): Class<*> {
        return MyMakeActivity::class.java
    }

    open fun getShootGuideActivity(): Class<*> {
        return SkillActivity::class.java
    }

    private fun initData() {
        val intent = intent
        // Non-null assertion: a launch without the "type" extra throws here, and a missing "card"
        // extra fails the cast on the next line.
        val type = intent.getStringExtra("type")!!
        val card: Card = intent.getSerializableExtra("card") as Card
        this.card = card
        this.type = type
    }

    private fun initView(binding: ActivityDescBinding) {
        binding.descHeader.setTitle("")
        binding.descHeader.btnBack.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })
        initBanner()

        binding.descTypeName.text = card.name // 图片名称
        // Example: a card with w 25 and h 35 shows "25*35mm"; the pixel line below is built the
        // same way from getwPx and gethPx.
        binding.descTvChongyin.text = card.w.toString() + "*" + card.h + "mm" // 冲印尺寸
        binding.descTvXiangsu.text = card.getwPx().toString() + "*" + card .gethPx()+ "px" // 输出像素
        binding.descTvDayin.setText("300dpi") // 打印分辨率
        binding.descTvGeshi.setText("jpg") // 格式


        binding.descIvXiaojiqiao.setOnClickListener(View.OnClickListener {
            startActivity(Intent(this@DescActivity, getShootGuideActivity()))
        })


        binding.descBtnCamera.setOnClickListener(View.OnClickListener {


            // Camera and gallery access are requested one after the other, and only when both
            // callbacks run does the camera screen open, with flag 0 for "ZhengJianZhao" and 1 for
            // any other type.
            AllowPermissionUseCase.useCamera(this@DescActivity, "", "请打开相机权限") {

                AllowPermissionUseCase.useGalleryImages(this@DescActivity, "", "请打开相册访问权限",) {
                    MyCameraActivity.show(this@DescActivity,card,if (type != "ZhengJianZhao")  1 else 0, 0)
                }

            }


        })



        binding.descBtnAlbum.setOnClickListener(View.OnClickListener {
            // The album path asks only for gallery access, then opens the in-app selector from
            // selectPic.
            AllowPermissionUseCase.useGalleryImages(this@DescActivity, "", "请打开相册访问权限",) {
                selectPic()
            }
        })
    }





    private fun selectAlbum() {
        val permissions = PermissionUtil.getStoragePermissions()
        PermissionX.init(this) // 参数为 FragmentActivity 或 Fragment
            .permissions(permissions)
            .onExplainRequestReason { scope: ExplainScope, deniedList: List<String> -> scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "确定", "取消") }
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
        // Single-photo mode with both min and max count set to 1, so the listener gets at most one
        // selected item.
        PhotoSelectorBuilder.builder(this)
            .mode(PhotoConfig.Mode.PHOTO)
            .maxCount(1)
            .minCount(1)
            .isCopyToPrivate(true)
            .importBtnBg(R.drawable.shape_import_btn_bg)
            .imgSelectorCover(R.drawable.shape_select_cover_bg)
            .detailSelBtnTxtColor(Color.parseColor("#ffffff"))
            .detailSelBtnCheckBoxBtn(R.drawable.selector_cb)
            .detailShowImgSize(true)
            .listener { selPic ->

                if (selPic!!.size > 0) {
                    // Only the first entry is used; an empty list, a null or empty path, or a zero
                    // size ends the listener with no action and the screen stays open.
                    var path = selPic.get(0).path

                    if (path != null && selPic.get(0).size > 0 && !TextUtils.isEmpty(
                            path
                        )
                    ) {
                        val originalPath = path
                        if (TextUtils.isEmpty(originalPath)) {
                            return@listener
                        }

                        if (type == "ZhengJianZhao") {
                            // Clears the saved-photo state held by PhotoSaveManager before a new
                            // ID photo edit starts, then this screen closes.
                            PhotoSaveManager.getInstance().reset()

                            MakeActivity.show(this, card, originalPath, getMakeActivity())
                            finish()
                        } else {

                            val filePath = FileUtil.SDCARD_PATH
                            val sdf = java.io.File(filePath)
                            if (!sdf.exists()) sdf.mkdirs()

                            // The timestamp name keeps each crop target unique in the cache dir; a
                            // failing createNewFile is only logged, and UCrop still gets the Uri.
                            targetSizeFile =
                                File(cacheDir, "${System.currentTimeMillis()}.jpg")
                            try {
                                targetSizeFile!!.createNewFile()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }

                            //crop pic
                            var sourceUri = Uri.fromFile(File(originalPath))
                            var destinationUri = Uri.fromFile(targetSizeFile)

                            // The aspect ratio comes from the card's millimetre size, so a 25 by
                            // 35 card crops to 25:35; the result returns to onActivityResult under
                            // UCrop.REQUEST_CROP.
                            var uCrop =
                                UCrop.of(sourceUri, destinationUri)
                                    .withAspectRatio(card.w.toFloat(), card.h.toFloat())
                            uCrop.start(this)

                        }

                    }
                }
            }
    }


    private fun initBanner() {
        // The "ZhengJianZhao" type gets three guide images, and every other type gets four.
        if (type == "ZhengJianZhao") {
            imgList.add(com.alvirix.module_zjz.R.mipmap.aa_banner_guifanshuoming_zhinan1)
            imgList.add(com.alvirix.module_zjz.R.mipmap.aa_banner_guifanshuoming_zhinan2)
            imgList.add(com.alvirix.module_zjz.R.mipmap.aa_banner_guifanshuoming_zhinan3)
        } else {
            imgList.add(com.alvirix.module_zjz.R.mipmap.aa_banner_guifanshuoming_xingxiangzhinan1)
            imgList.add(com.alvirix.module_zjz.R.mipmap.aa_banner_guifanshuoming_xingxiangzhinan2)
            imgList.add(com.alvirix.module_zjz.R.mipmap.aa_banner_guifanshuoming_xingxiangzhinan3)
            imgList.add(com.alvirix.module_zjz.R.mipmap.aa_banner_guifanshuoming_xingxiangzhinan4)
        }
        binding!!.descBanner.setAdapter(object : BannerImageAdapter<Int?>(imgList) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: Int?,
                position: Int,
                size: Int
            ) {
                // Each banner page loads its drawable id through Glide, with corners rounded by 10
                // pixels.
                Glide.with(holder.itemView)
                    .load(data)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                    .into(holder.imageView)
            }
        })
    }


    /**
     * 释放申请的权限和回调
     */
    override fun onDestroy() {
        super.onDestroy()
        PermissionUtil.release()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // PermissionUtil sees every result first, before this class checks its own request codes.
        PermissionUtil.onActivityResult(requestCode, this)
        // REQUEST_CODE_CHOOSE is the request code whose result is read with Matisse. Both branches open the same
        // editor and differ only in the stored card type: 0 for ID photo, 1 otherwise.
        if (requestCode == ImagePicker.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // 结果回调
            val originalPathList = Matisse.obtainPathResult(data)
            // Same guard as in selectPic: a missing or empty result list or first path is ignored
            // and the screen stays open.
            if (originalPathList != null && originalPathList.size > 0 && !TextUtils.isEmpty(
                    originalPathList[0]
                )
            ) {
                var originalPath = originalPathList[0]
                if (TextUtils.isEmpty(originalPath)) {
                    return
                }


                if (type == "ZhengJianZhao") {
                    SpHelper.setCardtype(this,0)

                    MakeActivity.show(this, card, originalPath, getMakeActivity())
                    finish()
                } else {
                    SpHelper.setCardtype(this,1)
                    MakeActivity.show(this, card, originalPath, getMakeActivity())
                    finish()
                }
            }
        }
        // 裁剪结果
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // data is asserted non-null; UCrop.getOutput gives the destination Uri, which here is
            // targetSizeFile, and its path goes to PostureMakeActivity before this screen closes.
            val originalUri = UCrop.getOutput(data!!)
            PostureMakeActivity.show(this, card, originalUri?.path)
            finish()
        }


    }






}
