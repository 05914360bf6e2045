/*
 * Loads a portrait photo from the path in the launching Intent and shows it over a chosen
 * background colour or picture. Beauty sliders and filters are re-rendered from that untouched
 * source. Saving takes one of three routes. For VIP users, or when payment is switched off, the
 * photo is saved at once. Users with remaining account times have one consumed first. Anyone else
 * gets an order dialog, and PayManager's result then runs save() to write the photo and a local
 * order. originBitmap, curBitmap, curColorBg and the beauty values are shared by every step. The
 * Intent must be read before the views and observers are set up.
 */
package com.alvirix.module_zjz.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.MotionEvent
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.bean.Card
import com.example.lib_common.bean.PrepayResp
import com.example.lib_common.manager.AdditionalManager
import com.example.lib_common.manager.PayManager
import com.example.lib_common.mode.GoodsModel
import com.example.lib_common.util.PhotoSaveUtil
import com.zaltabex.lib_net.common.RetrofitUtils
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.google.gson.Gson
import com.alvirix.module_zjz.R
import com.alvirix.module_zjz.callback.IBottomContainerEvent
import com.alvirix.module_zjz.data.DataProvider
import com.alvirix.module_zjz.data.LocalOrderBean
import com.alvirix.module_zjz.databinding.ActivityPostureMakeBinding
import com.alvirix.module_zjz.dialog.PostureOrderDialog
import com.alvirix.module_zjz.entity.ColorEntity
import com.alvirix.module_zjz.entity.MyFilter
import com.alvirix.module_zjz.filter.ColorFilter
import com.alvirix.module_zjz.model.PostureMakeModel
import com.alvirix.module_zjz.model.PostureSaveModel
import com.alvirix.module_zjz.utils.PhotoOrderManager
import com.alvirix.module_zjz.utils.PhotoPriceOption
import com.alvirix.module_zjz.utils.PosturePhotoSaveManager
import com.alvirix.module_zjz.view.MakeBottomContainer
import com.alvirix.module_zjz.view.MakingDialog
import com.alvirix.module_zjz.view.StickerView
import com.alvirix.module_zjz.view.WaterMarkBg
import com.alvirix.module_zjz.view.imageviewtouch.ImageViewTouch
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONObject
import java.io.File

/**
 * 形象照制作页面。所有数据在Intent中传递，包括Card信息，人像照信息
 *
 */
class PostureMakeActivity : BaseActivity(), IBottomContainerEvent {
    /**
     * Unedited photo delivered by the model; every beauty render starts from a copy of it, so
     * edits never stack on earlier edits.
     */
    private var originBitmap: Bitmap? = null
    /**
     * Edited result currently on screen; the save paths and the compare button read it.
     */
    private var curBitmap: Bitmap? = null

    /**
     * Last slider values, kept so onSelectFilter can reapply them; all three at zero means no
     * beauty pass is run.
     */
    private var curMoPi = 0
    private var curMeiBai = 0
    private var curDuiBiDu = 0

    /**
     * Last chosen filter, reapplied after each slider change; null means no filter.
     */
    private var curFilter: MyFilter? = null

    private var bottomContainer: MakeBottomContainer? = null
    private var mainImage: ImageView? = null
    private var mainImage2: ImageViewTouch? = null
    private var mStickerView: StickerView? = null
    private var curCard: Card? = null
    private lateinit var binding: ActivityPostureMakeBinding
    private var path: String? = null

    /**
     * Lazily created, activity-scoped ViewModels, so they survive configuration changes.
     */
    private val postureMakeModel: PostureMakeModel by lazy { ViewModelProvider(this)[PostureMakeModel::class.java] }
    private val postureSaveModel: PostureSaveModel by lazy { ViewModelProvider(this)[PostureSaveModel::class.java] }

    private val goodsModel by lazy { ViewModelProvider(this)[GoodsModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPostureMakeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run first: initView dereferences curCard and initObserver dereferences path.
        getIntentData()
        initView()
        initListener()
        initObserver()
        // Registered here and unregistered in onDestroy, so payment results reach the payManager
        // callback only while this screen exists.
        payManager.registerEventBus()
    }

    private val photoPriceOption by lazy { PhotoPriceOption() }

    private val saveManager by lazy { PosturePhotoSaveManager.instance }

    private fun initObserver() {

        // Only a non-empty goods list configures the price option; an empty list leaves it
        // unconfigured.
        goodsModel.ldaGoods.observe(this) {
            if (it.size > 0) {
                photoPriceOption.setGoodsAndPrice(it!!)
                photoPriceOption.updatePriceMode(false, false, null)
            }
        }
        // Requested after the observer is attached, so the result is not missed.
        goodsModel.getGoods()


        postureMakeModel.ldaShowWaiting.observe(this) {
            if (it == true) {
                showWaitDialog()
            } else {
                hideWaitDialog()
            }
        }

        // On arrival, origin and current point to the same bitmap until an edit replaces
        // curBitmap; the current background is reapplied to the view.
        postureMakeModel.ldaPosturePhoto.observe(this) {
            if (it != null) {
                originBitmap = it
                curBitmap = it
                mainImage!!.setImageBitmap(it)
                onBgColorSelect(curColorBg, 0)
                bottomContainer!!.setProgress()
            }
        }

        // A rejected photo opens CherryActivity with type 1, the card and the message, and this
        // screen closes.
        postureMakeModel.ldaPostureUnqualified.observe(this) { cherryMsg ->
            CherryActivity.start(this, 1, curCard!!, cherryMsg!!, CherryActivity::class.java)
            finish()
        }
        // The "path" extra must be present; the non-null assertion throws otherwise.
        postureMakeModel.getPosturePhoto(path!!)

        payManager.ldaPayLoading.observe(this) {
            if (it == true) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        payManager.unRegisterEventBus()
    }

    private fun getIntentData() {
        // Without a "card" extra, the first posture card from DataProvider is used.
        curCard = intent.getSerializableExtra("card") as Card? ?: DataProvider.getListPosture()[0]
        path = intent.getStringExtra("path")
    }


    protected fun initView() {
        bottomContainer = findViewById(R.id.bottom_container)
        mainImage = findViewById(R.id.iv_main)
        mStickerView = findViewById(R.id.sticker_panel)

        bottomContainer!!.setEvent(this)
        mainImage!!.isDrawingCacheEnabled = true
        mainImage!!.buildDrawingCache()
        // Each side is shown in mm, falling back to px when the mm value is 0; for example w = 0
        // and wPx = 295 gives "295px" for both width labels.
        binding.photoFrame.setText(
            curCard!!.wPx.toString() + "px",
            (
                    if (curCard!!.w == 0) curCard!!.wPx.toString() + "px" else curCard!!.w.toString() + "mm"
                    ),
            curCard!!.hPx.toString() + "px",
            if (curCard!!.h == 0) curCard!!.hPx.toString() + "px" else curCard!!.h.toString() + "mm"
        )
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }

        binding.tvSave.setOnClickListener {
            if (curBitmap == null) {
                ToastUtils.showShort("形象照异常，请重新制作~")
                return@setOnClickListener
            }
            // Saving requires login; guests are routed to the login page and nothing is saved.
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/usermodule/route/USER_LOGIN")
                    .navigation()
                return@setOnClickListener
            }
            // Background is baked into the bitmap before saving to the public location; the
            // success page still receives curBitmap without it, plus the colour string.
            if (UserInfoUtils.getInstance().isVip || !SwitchKeyUtils.getPayStatus()) {//vip 或关闭支付
                lifecycleScope.launch {
                    showLoadingDialog()
                    AdditionalManager.getInstance().isEnableCloudFile = true
                    val bm = PhotoSaveUtil.addBgToPhoto(
                        curBitmap!!,
                        curColorBg.color,
                        curColorBg.bgPic
                    )
                    saveManager.savePostureToPublic(bm)
                    hideLoadingDialog()
                    SavePhotoSuccessActivity.start(
                        this@PostureMakeActivity,
                        curBitmap!!,
                        curColorBg.color
                    )
                    finish()
                }
            } else {//非vip,需要消耗次数
                // Runs on IO because getUserInfo makes a blocking network call; UI work is
                // switched back to Main.
                lifecycleScope.launch(Dispatchers.IO) {
                    withContext(Dispatchers.Main) { showLoadingDialog() }

                    val bean = getUserInfo()

                    //账号有剩余次数时，扣减次数后保存
                    if (bean != null && bean.user_times != null && bean.user_times.times > 0) {
                        AdditionalManager.getInstance()
                            .consumeCheck(bean.user_times.times) {
                                // Bitmap work and dialogs touch views, so the callback's work is
                                // launched on the main dispatcher.
                                launch(Dispatchers.Main) {
                                    AdditionalManager.getInstance().isEnableCloudFile = true
                                    val bm = PhotoSaveUtil.addBgToPhoto(
                                        curBitmap!!,
                                        curColorBg.color,
                                        curColorBg.bgPic
                                    )
                                    saveManager.savePostureToPublic(bm)
                                    hideLoadingDialog()
                                    SavePhotoSuccessActivity.start(
                                        this@PostureMakeActivity,
                                        curBitmap!!,
                                        curColorBg.color
                                    )
                                    finish()
                                }
                            }
                    } else {//打开订单支付弹窗
                        withContext(Dispatchers.Main) {
                            hideLoadingDialog()
                            // The dialog shares photoPriceOption and payManager, so a payment made
                            // there ends in the payManager callback below.
                            PostureOrderDialog(
                                curCard!!,
                                photoPriceOption,
                                payManager
                            ).show(supportFragmentManager, "")
                        }
                    }
                }
            }
        }

        // Holding the button shows the original; any later event, such as move, up or cancel,
        // restores the edited image. Returning true consumes the touch so those later events
        // arrive here.
        binding.ivCompare.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (originBitmap != null) {
                    mainImage!!.setImageBitmap(originBitmap)
                }
            } else {
                if (curBitmap != null) {
                    mainImage!!.setImageBitmap(curBitmap)
                }
            }
            true
        }
    }

    private val payManager: PayManager by lazy {
        // Dispatches on the enum name. Both success states save with paySuccess true, both failure
        // states with false, and any other state does nothing.
        PayManager(this) { payState, preOrder ->
            when (payState.name) {
                "ALI_PAY_SUCCESS", "WECHAT_PAY_SUCCESS" -> {
                    save(
                        curBitmap!!,
                        true,
                        preOrder
                    )
                }

                "ALI_PAY_FAIL", "WECHAT_PAY_FAIL" -> {
                    save(
                        curBitmap!!,
                        false,
                        preOrder
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * 保存形象照，生成本地订单
     */
    private fun save(postureBm: Bitmap, paySuccess: Boolean, preOrder: PrepayResp) {
        var postureBm = postureBm
        // Background is composited on the calling thread before the IO coroutine starts.
        postureBm = PhotoSaveUtil.addBgToPhoto(
            postureBm,
            curColorBg.color,
            curColorBg.bgPic
        )
        // Cloud file storage is enabled only for a successful payment.
        AdditionalManager.getInstance().isEnableCloudFile = paySuccess
        showLoadingDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            // The order folder is named after the order number; its modification time later
            // becomes the order timestamp.
            val orderDir = PhotoOrderManager.getInstance().createOrderDir(preOrder.order_no!!)
            val renewTimes = photoPriceOption.curGoods!!.renew_times
            var consumeSuccess = false
            // Unpaid orders save only the photo. Paid orders first consume the goods' renew_times,
            // then save and move the photo to the album.
            if (!paySuccess) {
                saveManager.savePosturePhoto(postureBm)
            } else {
                AdditionalManager.getInstance()
                    .consumeCheck(renewTimes
                    ) { success ->
                        consumeSuccess = success
                    }
                // When the consume check reports failure, no order is created and the screen stays
                // open.
                if (!consumeSuccess) {//无法消耗次数
                    hideLoadingDialog()
                    ToastUtils.showShort("形象照生成失败，请退出界面重新制作~")
                    return@launch
                }
                saveManager.savePosturePhoto(postureBm)
                saveManager.movePhotoToAlbum()
            }

            //订单
            val uri = PhotoOrderManager.getInstance().getOrderPostureCover()
            val card = curCard
            val bean = LocalOrderBean()
            bean.type = 2
            bean.photoUri = uri
            bean.name = card?.name ?: ""
            bean.rules = ("${card?.wPx}*${card?.hPx}px | ${card?.w}x${card?.h}mm")
            bean.price = photoPriceOption.getPriceBase()
            bean.priceTotal = photoPriceOption.showPriceTotal
            bean.orderNo = preOrder.order_no!!
            bean.orderTimeStamp = orderDir.lastModified()
            bean.goods = photoPriceOption.curGoods
            bean.paySuccess = paySuccess
            // The order is written whether or not payment succeeded, with paySuccess recorded on
            // it.
            PhotoOrderManager.getInstance().generateOrder(bean, true)
            withContext(Dispatchers.Main) {
                hideLoadingDialog()
                PostureBuyResultActivity.start(this@PostureMakeActivity)
                finish()
            }
        }
    }

    val DURATION = 1000
    /**
     * Starts on the first colour entry; onBgColorSelect replaces it.
     */
    protected var curColorBg = DataProvider.getColorData()[0]
    private val bg = "blue"
    private var url = ""
    private var lodingDialog: MakingDialog? = null

    private fun ymStatic() {
    }

    /**
     * Records the slider values, copies originBitmap as a mutable ARGB_8888 bitmap, then applies
     * smoothing and whitening in place before the contrast pass.
     */
    private suspend fun addBeautyToBitmap(bm: Bitmap, moPi: Int, meiBai: Int, duiBiDu: Int): Bitmap {
        curMoPi = moPi
        curMeiBai = meiBai
        curDuiBiDu = duiBiDu
        val bitmap = originBitmap!!.copy(Bitmap.Config.ARGB_8888, true)
        PhotoProcessing.handleSmoothAndWhiteSkin(bitmap, moPi, meiBai)
        // Contrast slider mapped to a channel gain: 64 gives 1.0 (unchanged), 0 gives 0.5, and 192
        // gives 2.0.
        val gain = ((duiBiDu + 64) / 128.0).toFloat()
        val cMatrix = ColorMatrix()
        // Diagonal matrix scaling R, G and B by the gain, with alpha left at 1 and no offsets.
        cMatrix.set(
            floatArrayOf(
                gain, 0f, 0f, 0f, 0f, 0f, gain, 0f, 0f, 0f, 0f, 0f, gain, 0f, 0f, 0f, 0f, 0f,
                1f, 0f
            )
        )
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(cMatrix)
        val canvas = Canvas(bitmap)
        // Draws the bitmap onto its own canvas through the paint, so the colour filter is applied
        // in place.
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return bitmap!!
    }

    private var bmFilterOrigin: Bitmap? = null
    override fun onProgressChange(mopiprogress: Int, meiBaiProgress: Int, duibiProgress: Int) {
        // Re-renders from the original with the new values, then reapplies any chosen filter, so
        // the filter survives slider changes.
        lifecycleScope.launch {
            if (curBitmap == null || originBitmap == null) return@launch
            curBitmap = addBeautyToBitmap(
                curBitmap!!,
                mopiprogress,
                meiBaiProgress,
                duibiProgress
            )
            if (curFilter != null) {
                curBitmap = addFilterToBitmap(curBitmap!!, curFilter)
            }
            mainImage!!.setImageBitmap(curBitmap)
        }
    }

    /**
     * A non-zero background picture resource takes priority over the colour string;
     * Color.parseColor throws on a malformed colour.
     */
    override fun onBgColorSelect(color: ColorEntity, pos: Int): Boolean {
        curColorBg = color
        if (color.bgPic != 0) {
            mainImage!!.setBackgroundResource(color.bgPic)
        } else {
            mainImage!!.setBackgroundColor(Color.parseColor(color.color))
        }
        return true
    }

    override fun onSelectCloth(type: String, position: Int) {
    }


    /**
     * Always returns a new copy; with a null filter the copy is unchanged.
     */
    private suspend fun addFilterToBitmap(bm: Bitmap, filter: MyFilter?): Bitmap {
        var cacheBitmap = bm.copy(Bitmap.Config.ARGB_8888, true)
        if (filter != null) {
            cacheBitmap =
                ColorFilter.bitmapColorFilter(cacheBitmap, filter.filter)
        }
        return cacheBitmap
    }

    override fun onSelectFilter(filter: MyFilter?) {
        lifecycleScope.launch {
            // Set before the null check, so a choice made before the photo loads is still applied
            // on the next slider change.
            curFilter = filter
            if (curBitmap == null || originBitmap == null) return@launch
            bmFilterOrigin = originBitmap!!.copy(Bitmap.Config.ARGB_8888, true)
            // Beauty is reapplied only when some slider is non-zero; otherwise the filter goes
            // onto a plain copy of the original.
            if ((curMoPi != 0 || curMeiBai != 0 || curDuiBiDu != 0) && bmFilterOrigin != null) {
                bmFilterOrigin = addBeautyToBitmap(
                    bmFilterOrigin!!,
                    curMoPi,
                    curMeiBai,
                    curDuiBiDu
                )
            }
            if (filter == null) {
                curBitmap = bmFilterOrigin
            } else {
                curBitmap = addFilterToBitmap(bmFilterOrigin!!, filter)
            }
            mainImage!!.setImageBitmap(curBitmap)
        }
    }

    override fun onResume() {
        super.onResume()
    }


    private fun showWaitDialog() {
        // The dialog is created once and reused; show is skipped while it is already visible.
        if (lodingDialog == null) {
            lodingDialog = MakingDialog(this)
            lodingDialog!!.setTipText("形象照加急制作中...")
        }
        if (!lodingDialog!!.isShowing) lodingDialog!!.show()
    }

    private fun hideWaitDialog() {
        lodingDialog?.apply {
            if (isShowing) dismiss()
        }
    }

    /**
     * Blocking OkHttp call, so it must run off the main thread. The "data" object of the JSON
     * response is parsed into the bean. Any exception, such as a network error, a missing body or
     * a missing "data" field, yields null.
     */
    private suspend fun getUserInfo(): UserInfoEntity.UserInfoBean? {
        try {
            val getInfoUrl = AppConfigInfo.BASE_RELEASE_URL +
                    "users/getUserInfo"
            val client = RetrofitUtils.getOkHttpClient()
            val request = Request.Builder().url(getInfoUrl)
                .addHeader("token", UserInfoUtils.getInstance().userInfoEntity.token)
                .build()
            val response = client.newCall(request)
                .execute()
            val resString = response.body!!.string()
            val `object` = JSONObject(resString)
            val data = `object`.getJSONObject("data")
            val gson = Gson()
            return gson.fromJson(
                data.toString(),
                UserInfoEntity.UserInfoBean::class.java
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * 在主图上覆盖水印文字
     */
    private fun addWaterMark() {
        val textList = ArrayList<String>()
        textList.add("支付后不显示此文字")
        // Set as the view's foreground, so the watermark is drawn over the image without changing
        // any bitmap.
        mainImage!!.foreground = WaterMarkBg(this, textList, 0, 13)
    }

    interface OnListener {
        fun onFail()

        fun onSuccess(re: String)
    }

    companion object {
        @JvmField
        val POSTURE_SAVE_DIR =
            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}${File.separator}形象照"

        /**
         * The overloads differ only in whether a card is passed; the third starts whatever class
         * is given, with the same "path" extra.
         */
        fun show(context: Context, card: Card?, path: String?) {
            val i = Intent(context, PostureMakeActivity::class.java)
            i.putExtra("card", card)
            i.putExtra("path", path)
            context.startActivity(i)
        }

        fun show(context: Context, path: String?) {
            val i = Intent(context, PostureMakeActivity::class.java)
            i.putExtra("path", path)
            context.startActivity(i)
        }

        fun show(context: Context, path: String?, cla: Class<*>?) {
            val i = Intent(context, cla)
            i.putExtra("path", path)
            context.startActivity(i)
        }

        private fun saveImageToGallery(context: Context, picturePath: String) {
            // Scans the file into the media store, then broadcasts the scanner intent with the URI
            // it produced.
            MediaScannerConnection.scanFile(
                context, arrayOf(File(picturePath).absolutePath), null
            ) { pathInfo: String?, uri: Uri? ->
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mediaScanIntent.data = uri
                context.sendBroadcast(mediaScanIntent)
            }
        }
    }
}
