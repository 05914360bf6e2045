/*
 * Shows a finished ID photo on a chosen background colour and saves it to the gallery, either for
 * free or after a paid order. onCreate reads the photo, Card and colour from the intent, starts
 * the goods request and lays out the pay or save controls in initViews. onClick then sets
 * saveAllColor, gq, good and goodsTimes. The free path is save(): it renders relaDe and the layout
 * images on an io thread and reports through onMakeSuccess or onMakeFail. The paid path runs
 * parepay, hands off to WeChat or Alipay, and on success calls saves(), which writes an order
 * JSON, saves and uploads images named after the order number, zips them and uploads the zip; for
 * logged-in non-VIP users onMakeSuccess then posts the consumed count and refreshes user info
 * before MakeSuccessActivity opens.
 */
package com.zaltabex.module_home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.JsonWriter
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.example.lib_common.bean.Card
import com.example.lib_common.bean.Goods
import com.example.lib_common.bean.PrepayResp
import com.example.lib_common.util.TypeSettingLogic
import com.zaltabex.lib_paysdk.AliPayUtils
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.constants.EventBusConstants
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_home.R
import com.zaltabex.module_home.databinding.ActivityMysaveBinding
import com.zaltabex.module_home.model.Product
import com.zaltabex.module_user.activity.login.LoginActivity
import com.zaltabex.module_user.model.UserViewModel
import com.google.gson.Gson
import com.alvirix.module_zjz.activity.BaseActivity
import com.alvirix.module_zjz.activity.MakeActivity
import com.alvirix.module_zjz.data.IdPhotoResult
import com.alvirix.module_zjz.data.IdPhotoSizeUtil
import com.alvirix.module_zjz.data.PiCutDataProvider
import com.alvirix.module_zjz.picup.IdPhotoParameter
import com.alvirix.module_zjz.picup.PiCupClient
import com.alvirix.module_zjz.utils.ImageUtil
import com.alvirix.module_zjz.view.BuyWayPopup
import com.alvirix.module_zjz.view.LoadingDialog
import com.alvirix.module_zjz.view.SixColorDialog
import com.gyf.immersionbar.ImmersionBar
import com.ijj.tookit.file.IFileUtils
import com.leo618.zip.IZipCallback
import com.leo618.zip.ZipManager
import com.ll.module_baishanyun_ll.upload.BSUpload
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.paperdb.Paper
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ExecutionException

/**
 * Paper key for whether the last save failed: onMakeFail writes true and onMakeSuccess writes
 * false.
 */
const val KEY_MAKE_FAIL_FLAG = "KEY_MAKE_FAIL_FLAG"

/**
 * Implements BuyWayPopup.Callback so the payment popup can call onWXPay or onALiPay, and both of
 * those lead into parepay.
 */
class MySaveActivity : BaseActivity(), View.OnClickListener, BuyWayPopup.Callback {
    /**
     * Files gathered for the order zip on the paid path. downloadImagej and downloadImagepai add
     * only when saveAllColor is false, while downloadGaoqings, downloadImagess and
     * downloadImagesix always add.
     */
    private var paths: MutableList<File> = ArrayList()


    /**
     * Photo spec from the intent. getwPx/gethPx give the output pixel size, and w/h give the
     * physical size shown with "mm" in tvPhysicalSize. Most methods dereference it with !!, so the
     * intent must carry it.
     */
    private var card: Card? = null
    /**
     * Background colour string from the intent, parsed with Color.parseColor (for example
     * "#FFFFFF") and sent to the cut service in getCard with the '#' removed.
     */
    private var cgcolor: String? = null
    /**
     * Set to true in onCreate; decides whether layout sheets are saved alongside the photos on the
     * paid paths.
     */
    private var savePaiBan = false

    /**
     * True when all colours are to be saved. It picks the all-colour or single-colour branch in
     * save() and saves(), and picks goods[1]/goods[3] instead of goods[0]/goods[2] in onClick.
     */
    private var saveAllColor = false

    /**
     * mAll holds one rendered photo per background colour and mAlls holds the layout sheet made
     * from each. Both are filled by showAllColor and read by index in pairs in
     * downloadAllColorImages.
     */
    private var mAll = mutableListOf<Bitmap>()
    private var mAlls = mutableListOf<Bitmap>()

    private var hadMake = false
    /**
     * Error counter, reset at the start of each free batch. It is incremented when a saved file is
     * missing, is at most 2 bytes long, or its save throws.
     */
    private var hadError = 0

    /**
     * When true, bmGaoqing is saved as well and onClick chooses goods[2]/goods[3]; toggled by
     * img_gq and img_gqvip.
     */
    private var gq = false

    /**
     * bmGaoqing is filled asynchronously after getCard, bmPaibai is the layout sheet rebuilt in
     * onWindowFocusChanged, and bmPaibais is the last sheet made by makePaibans.
     */
    private var bmGaoqing: Bitmap? = null
    private var bmPaibai: Bitmap? = null
    private var bmPaibais: Bitmap? = null
    /**
     * path_yuan is the source image posted to the cut service in getCard; result holds the cut
     * response whose idPhotoImage is shown in ivSample.
     */
    private var path: String? = null
    private var path_yuan: String? = null
    private var result: IdPhotoResult? = null
    /**
     * Entry taken from IdPhotoSizeUtil's type list in getCard; its w and h go into the cut
     * request.
     */
    private var curCards: Card? = null

    /**
     * Goods list filled by the getTimesGood extension. onClick indexes it from 0 to 3, and good is
     * the item whose id the parepay extension sends to preOrderTime.
     */
    internal var goods: MutableList<Goods> = ArrayList()
    internal var good: Goods? = null

    /**
     * count is how many colour steps a batch waits for (set to 6 before each batch), and
     * count_index_request counts the finished steps; the batch emits when the two are equal.
     */
    private var count = 1

    private var count_index_request = 0

    private var makingDialog: LoadingDialog? = null

    /**
     * Prepaid order stored by the parepay extension. Its order_no names every paid image, the JSON
     * and the zip, so it must be set before saves() and the paid download methods run.
     */
    var prepayResp: PrepayResp? = null

    /**
     * Payment channel: true for Alipay, false for WeChat. onALiPay or onWXPay sets it before
     * parepay reads it.
     */
    var isAli = false

    /**
     * WeChat API, registered with the app id in onCreate before toWx sends a PayReq through it.
     */
    private lateinit var iwxapi: IWXAPI
    /**
     * renew_times of the chosen Goods; written to MMKV under goods_times when the PAY_SUCCESS
     * event arrives.
     */
    private var goodsTimes = 0

    private var sixColorDialog: SixColorDialog? = null

    /**
     * Message 1 closes the loading dialog, opens MakeSuccessActivity with save=1 and finishes this
     * screen. The handler is bound to the Looper of the thread that constructs the activity. This
     * lets the OkHttp callback in xiaohao, which runs off that thread, hand the UI work back to
     * it.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    hideLoadingDialog()
                    startActivity(Intent(this@MySaveActivity, MakeSuccessActivity::class.java).putExtra("save", 1))
                    finish()
                }
            }
        }
    }

    /**
     * Created in onCreate; its timesGoodLoad and parepayLoad calls start the goods and prepay
     * requests on lifecycleScope.
     */
    private var userViewModel: UserViewModel? = null

    /**
     * path_yuan prefers the "paths" extra and falls back to "makedFilePath". result and card are
     * Serializable extras cast back, so a missing one becomes null and fails later at the !! uses.
     */
    protected fun getIntentData() {
        path = intent.getStringExtra("path")
        path_yuan = intent.getStringExtra("paths") ?: intent.getStringExtra("makedFilePath")
        result = intent.getSerializableExtra("result") as IdPhotoResult?
        card = intent.getSerializableExtra("card") as Card?
        cgcolor = intent.getStringExtra("cgcolor")
        hadMake = intent.getBooleanExtra("hadMake", false)
    }

    /**
     * Order matters here. getIntentData must run before the background, size labels and ivSample
     * read cgcolor, card and result. Paper.init must come before any Paper.book use, and the
     * EventBus register here pairs with unregister in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding = ActivityMysaveBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        userViewModel = UserViewModel()
        Paper.init(this)
        // Starts the goods request; the getTimesGood extension reruns initViews once the list is
        // in.
        loadGoods()
        getIntentData()
        EventBus.getDefault().register(this)
        iwxapi = WXAPIFactory.createWXAPI(this, null)
        iwxapi.registerApp(AppConfigInfo.WECHAT_APP_ID)
        // Throws if cgcolor is null or is not a colour that Color.parseColor accepts.
        binding!!.relaDe.setBackgroundColor(Color.parseColor(cgcolor))
        binding!!.tvPxSize.text = "%s*%spx".format(card!!.getwPx(), card!!.gethPx())
        binding!!.tvPhysicalSize.text = "%s*%smm".format(card!!.w, card!!.h)
        // Shows the cut photo from result in ivSample. This Glide target only displays the bitmap;
        // the saves render relaDe instead.
        Glide.with(this).asBitmap().load(result!!.data.idPhotoImage)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding!!.ivSample.setImageBitmap(resource)
                }
            })
        savePaiBan = true

        binding!!.ivVip.setOnClickListener(this)
        binding!!.img1.setOnClickListener(this)
        binding!!.img3.setOnClickListener(this)
        binding!!.imgSix.setOnClickListener(this)
        binding!!.imgFour.setOnClickListener(this)
        binding!!.btnPay.setOnClickListener(this)
        binding!!.tvSave.setOnClickListener(this)
        binding!!.imgGq.setOnClickListener(this)
        binding!!.imgGqvip.setOnClickListener(this)
        binding!!.ivBack.setOnClickListener(this)
        initViews(binding!!)
    }

    /**
     * Chooses which controls are visible from the pay switch, the free period, login, VIP state
     * and the goods count. It runs from onCreate and again after goods load, so each branch must
     * hold whether goods is empty or filled. btnPay is set to the save-now text "立即保存" only when
     * user_times covers goods[0]; onClick later tests that text to skip payment.
     */
    fun initViews(binding: ActivityMysaveBinding) {
        binding.tvSizeName.text = card!!.name
        binding.tvPhysicalSize.text = "${card!!.w}*${card!!.h}mm"
        binding.tvPxSize.text = "${card!!.getwPx()}*${card!!.gethPx()}px"
        if (SwitchKeyUtils.getPayStatus()) {      //如果要付费
            // During the free period, and for a logged-in VIP, rlSingle and the plain save button
            // are shown and the pay controls are hidden.
            if (PublicFunction.checkIsCanFreeUse()) {   //免费时长内
                binding.tvTip.visibility = View.GONE
                binding.rlDanciPay.visibility = View.GONE
                binding.ivVip.visibility = View.GONE
                binding.rlSingle.visibility = View.VISIBLE
                binding.tvSave.visibility = View.VISIBLE
            } else if (UserInfoUtils.getInstance().isLogin()) {    //如果有登录
                if (UserInfoUtils.getInstance().isVip()) {   //如果是vip
                    binding.tvTip.visibility = View.GONE
                    binding.rlDanciPay.visibility = View.GONE
                    binding.ivVip.visibility = View.GONE
                    binding.rlSingle.visibility = View.VISIBLE
                    binding.tvSave.visibility = View.VISIBLE
                } else {  //不是vip

                    binding.tvTip.visibility = View.VISIBLE
                    binding.rlDanciPay.visibility = View.VISIBLE
                    binding.ivVip.visibility = View.VISIBLE
                    binding.rlSingle.visibility = View.GONE
                    binding.tvSave.visibility = View.GONE

                    // With several goods the pay panel stays, and the button reads save-now only
                    // if user_times.times is at least 1, the amount onClick requires for goods[0].
                    if (goods.size > 1) {      //有单次套餐
                        binding.rlDanciPay.visibility = View.VISIBLE
                        if (UserInfoUtils.getInstance().getUserInfoEntity().userInfo.user_times.times >= 1) {
                            binding.btnPay.setText("立即保存")
                        } else {
                            binding.btnPay.setText("立即付款")
                        }
                    } else if (goods.size == 1) {      //有单次套餐
                        binding.relaOne.visibility = View.VISIBLE
                        binding.relaSix.visibility = View.GONE
                        binding.rlDanciPay.visibility = View.VISIBLE
                        if (UserInfoUtils.getInstance().getUserInfoEntity().userInfo.user_times.times >= 1) {
                            binding.btnPay.setText("立即保存")
                        } else {
                            binding.btnPay.setText("立即付款")
                        }
                        binding.price4.text = "¥ " + goods[0].goods_price
                        good = goods[0]
                        if (goods[0].id == 6) {
                            saveAllColor = true
                            binding.relaOne.visibility = View.GONE
                            binding.relaSix.visibility = View.VISIBLE
                            binding.price6.text = "¥ " + goods[0].goods_price
                        }
                    } else if (goods.size == 0) {
                        //未获取到单次套餐
                        binding.rlDanciPay.visibility = View.GONE
                        binding.tvSave.visibility = View.VISIBLE
                        binding.rlSingle.visibility = View.GONE
                        binding.tvTip.visibility = View.GONE
                        binding.rlDanciPay.visibility = View.GONE
                    }
                }
            } else {  //未登录

                // When not logged in, rlSingle stays visible next to the pay panel, user_times is
                // not read, and the button text is left as it is.
                binding.tvTip.visibility = View.VISIBLE
                binding.rlDanciPay.visibility = View.VISIBLE
                binding.ivVip.visibility = View.VISIBLE
                binding.rlSingle.visibility = View.VISIBLE
                binding.tvSave.visibility = View.GONE
                if (goods.size > 1) {      //有单次套餐
                    binding.rlDanciPay.visibility = View.VISIBLE
                } else if (goods.size == 1) {      //有单次套餐
                    binding.relaOne.visibility = View.VISIBLE
                    binding.relaSix.visibility = View.GONE
                    binding.rlDanciPay.visibility = View.VISIBLE
                    binding.price4.text = "¥ " + goods[0].goods_price
                    good = goods[0]
                    if (goods[0].id == 6) {
                        saveAllColor = true
                        binding.relaOne.visibility = View.GONE
                        binding.relaSix.visibility = View.VISIBLE
                        binding.price6.text = "¥ " + goods[0].goods_price
                    }
                } else if (goods.size == 0) {
                    //未获取到单次套餐
                    binding.rlDanciPay.visibility = View.GONE
                    binding.tvSave.visibility = View.VISIBLE
                    binding.rlSingle.visibility = View.GONE
                    binding.tvTip.visibility = View.GONE
                    binding.rlDanciPay.visibility = View.GONE
                }
            }
        } else {    //不付费
            // With the pay switch off, only tvSave is shown.
            binding.tvTip.visibility = View.GONE
            binding.rlDanciPay.visibility = View.GONE
            binding.ivVip.visibility = View.GONE
            binding.rlSingle.visibility = View.GONE
            binding.tvSave.visibility = View.VISIBLE

        }


    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun loadGoods() {
        getTimesGood() //获取新的次数套餐
    }

    /**
     * The choices made here set saveAllColor, gq, good and goodsTimes. Mapping: goods[0] is one
     * colour, goods[1] all colours, goods[2] one colour with gq, goods[3] all colours with gq. The
     * button reads save-now when user_times.times is at least 1, 2, 3 or 4 respectively. Example:
     * with 2 times left, img_six without gq picks goods[1]; 2 ≥ 2, so btn_pay saves without
     * payment.
     */
    override fun onClick(view: View) {
        binding?.run {
            when (view.id) {

                R.id.btn_pay -> {
                    // The button text picks the path: save-now saves at once, and anything else
                    // opens BuyWayPopup, which calls back onWXPay or onALiPay.
                    if (binding!!.btnPay.text == "立即保存") {
                        save()
                    } else {
                        val popup = BuyWayPopup(this@MySaveActivity, this@MySaveActivity)
                        popup.setAnimationStyle(R.style.MyPopupWindow_anim_style)
                        popup.showAtLocation(
                            binding!!.rootView,
                            Gravity.BOTTOM,
                            0,
                            0
                        )
                    }
                }
                R.id.iv_vip -> {

                    // A login is required before the VIP screen opens through ARouter.
                    if (!UserInfoUtils.getInstance().isLogin()) {
                        startActivity(Intent(this@MySaveActivity, LoginActivity::class.java))
                    } else {
                        ARouter.getInstance()
                            .build("/usermodule/route/USER_OPEN_VIP_ACTIVITY")
                            .navigation()
                    }

                }
                R.id.img1 -> {
                    binding!!.img1.setImageResource(R.mipmap.xz_sel)
                    binding!!.imgSix.setImageResource(R.mipmap.xz_nor)
                    // With gq set, this reads goods[2], so goods must hold at least three entries
                    // here; img_six reads goods[3] and needs four.
                    if (gq) { //高清套餐
                        //间隔次数 和对应的商品id
                        goodsTimes = goods[2].renew_times
                        good = goods[2]
                        if (UserInfoUtils.getInstance().getUserInfoEntity().userInfo.user_times.times >= 3) {
                            binding!!.btnPay.setText("立即保存")
                        } else {
                            binding!!.btnPay.setText("立即付款")
                        }

                    } else {
                        //间隔次数 和对应的商品id
                        goodsTimes = goods[0].renew_times
                        good = goods[0]

                        if (UserInfoUtils.getInstance().getUserInfoEntity().userInfo.user_times.times >= 1) {
                            binding!!.btnPay.setText("立即保存")
                        } else {
                            binding!!.btnPay.setText("立即付款")
                        }
                    }
                    saveAllColor = false
                }
                R.id.img3 -> {
                    // img3 and img_four switch between one colour and all colours without changing
                    // good or the button text.
                    binding!!.img3.setImageResource(R.mipmap.xz_sel)
                    binding!!.imgFour.setImageResource(R.mipmap.xz_nor)
                    saveAllColor = false

                }
                R.id.img_six -> {
                    binding!!.img1.setImageResource(R.mipmap.xz_nor)
                    binding!!.imgSix.setImageResource(R.mipmap.xz_sel)
                    if (gq) { //高清套餐
                        //间隔次数 和对应的商品id
                        goodsTimes = goods[3].renew_times
                        good = goods[3]

                        if (UserInfoUtils.getInstance().getUserInfoEntity().userInfo.user_times.times >= 4) {
                            binding!!.btnPay.setText("立即保存")
                        } else {
                            binding!!.btnPay.setText("立即付款")
                        }
                    } else {
                        //间隔次数 和对应的商品id
                        goodsTimes = goods[1].renew_times
                        good = goods[1]

                        if (UserInfoUtils.getInstance().getUserInfoEntity().userInfo.user_times.times >= 2) {
                            binding!!.btnPay.setText("立即保存")
                        } else {
                            binding!!.btnPay.setText("立即付款")
                        }
                    }
                    saveAllColor = true
                    // Colour renders are built only when mAll is empty; later selections reuse
                    // them.
                    if (mAll.isEmpty()) {
                        showAllColor()
                    }

                }
                R.id.img_four -> {
                    binding!!.img3.setImageResource(R.mipmap.xz_nor)
                    binding!!.imgFour.setImageResource(R.mipmap.xz_sel)
                    saveAllColor = true
                    if (mAll.isEmpty()) {
                        showAllColor()
                    }

                }
                R.id.img_gq -> {
                    // Turning gq off reselects good as goods[1] or goods[0], and turning it on
                    // reselects goods[3] or goods[2], depending on saveAllColor. The first switch
                    // on starts getCard to fetch bmGaoqing.
                    if (gq) {
                        //没有选中高清打印
                        gq = false
                        binding!!.imgGq.setImageResource(R.mipmap.xz_gqdt_nor)

                        if (saveAllColor) {
                            //间隔次数 和对应的商品id
                            goodsTimes = goods[1].renew_times
                            good = goods[1]
                        } else {
                            //间隔次数 和对应的商品id
                            goodsTimes = goods[0].renew_times
                            good = goods[0]
                        }


                    } else {
                        gq = true
                        binding!!.imgGq.setImageResource(R.mipmap.xz_gqdt_sel)
                        // While bmGaoqing is still null, the save paths skip it; the Glide target
                        // in getCard fills it later.
                        if (bmGaoqing == null) {
                            getCard()
                        }
                        if (saveAllColor) {
                            //间隔次数 和对应的商品id
                            goodsTimes = goods[3].renew_times
                            good = goods[3]
                        } else {
                            //间隔次数 和对应的商品id
                            goodsTimes = goods[2].renew_times
                            good = goods[2]
                        }


                    }

                }
                R.id.img_gqvip -> {
                    // Same gq toggle as img_gq, but good and goodsTimes are left alone.
                    if (gq) {
                        //没有选中高清打印
                        gq = false
                        binding!!.imgGqvip.setImageResource(R.mipmap.xz_gqdt_nor)
                    } else {
                        gq = true
                        binding!!.imgGqvip.setImageResource(R.mipmap.xz_gqdt_sel)
                        if (bmGaoqing == null) {
                            getCard()
                        }
                    }

                }
                // Free save, allowed only when PublicFunction.checkCanNext returns true.
                R.id.tv_save -> if (PublicFunction.checkCanNext()) {
                    save()
                }
                R.id.iv_back -> {
                    finish()
                }
            }

        }

    }


    fun showAllColor() {
        // For each colour from PiCutDataProvider, this renders relaDe into mAll and builds that
        // colour's layout sheet into mAlls through makePaibans, all on an io thread. The batch
        // emits once count_index_request reaches count (6). onNext then restores the cgcolor
        // background and closes the dialog, or reports failure when hadError is 3 or more.
        showLoadingDialog()
        count = 6
        hadError = 0
        count_index_request = 0
        Observable.create { emitter: ObservableEmitter<Boolean> ->
            val colors = PiCutDataProvider.getColorData()
            for (i in colors.indices) {
                binding!!.relaDe.setBackgroundColor(Color.parseColor(colors[i].color))
                val bitmap = createViewBitmap(binding!!.relaDe)
                mAll.add(bitmap)
                // makePaibans blocks on Glide's submit().get(), which is why this loop runs on
                // Schedulers.io.
                makePaibans(bitmap, false)
                count_index_request++
                if (count == count_index_request) {
                    emitter.onNext(true)
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                override fun onError(e: Throwable) {
                    onMakeFail()
                    hideLoadingDialog()
                }

                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(aBoolean: Boolean) {
                    if (hadError >= 3) {
                        onMakeFail()
                        return
                    } else {
                        binding!!.relaDe.setBackgroundColor(Color.parseColor(cgcolor))
                        hideLoadingDialog()
                    }
                }
            })
    }

    fun createViewBitmap(v: View): Bitmap {
        // Draws the view into a bitmap of the card's pixel size, scaling each axis on its own.
        // Example: a 300x400 px card and a 600x800 view give a scale of 0.5 on both axes, so the
        // whole view fits the output.
        val bitmap = Bitmap.createBitmap(card!!.getwPx(), card!!.gethPx(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val matrix = Matrix()
        val scale1 = card!!.getwPx().toFloat() / v.width.toFloat()
        val scale2 = card!!.gethPx().toFloat() / v.height.toFloat()
        matrix.setScale(scale1, scale2)
        canvas.matrix = matrix
        v.draw(canvas)
        return bitmap
    }

    //下载
    protected fun downloadImage(url: Bitmap) {
        // Saves the bitmap as a timestamped JPEG in ZJZ_SAVE_DIR and copies it to the gallery. A
        // missing file, or one of 2 bytes or less, counts as an error. If the directory cannot be
        // created, it returns without changing hadError.
        try {
            val fileName =
                "JPEG_down" + System.currentTimeMillis() + ".jpg"
            val file = File(MakeActivity.ZJZ_SAVE_DIR)
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    return
                }
            }
            val zjzImage =
                ImageUtil.saveBitmapFile(url, File(file, fileName))
            if (!zjzImage.exists() || zjzImage.length() <= 2) {
                hadError++
            }
            IFileUtils.getInstance().saveImage2GalleryByPath(zjzImage.absolutePath)
        } catch (e: ExecutionException) {
            hadError++
            e.printStackTrace()
        } catch (e: InterruptedException) {
            hadError++
            e.printStackTrace()
        }
    }

    //下载
    protected fun downloadGaoqing(url: Bitmap) {
        // Same steps as downloadImage, with the JPEGS_down prefix; used for bmGaoqing on the free
        // path.
        try {
            val fileName =
                "JPEGS_down" + System.currentTimeMillis() + ".jpg"
            val file = File(MakeActivity.ZJZ_SAVE_DIR)
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    return
                }
            }
            val zjzImage =
                ImageUtil.saveBitmapFile(url, File(file, fileName))
            if (!zjzImage.exists() || zjzImage.length() <= 2) {
                hadError++
            }
            IFileUtils.getInstance().saveImage2GalleryByPath(zjzImage.absolutePath)
        } catch (e: ExecutionException) {
            hadError++
            e.printStackTrace()
        } catch (e: InterruptedException) {
            hadError++
            e.printStackTrace()
        }
    }

    protected fun downloadGaoqings(url: Bitmap) {
        // Paid variant for bmGaoqing: the file is named after the order number with the suffix _3,
        // added to paths for the zip and copied to the gallery. It needs prepayResp.
        try {
            val fileName = "com.syzw.zjz_" + prepayResp!!.order_no + "_3.jpg"
            val file = File(MakeActivity.ZJZ_SAVE_DIR)
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    return
                }
            }
            val zjzImage =
                ImageUtil.saveBitmapFile(url, File(file, fileName))
            if (!zjzImage.exists() || zjzImage.length() <= 2) {
                hadError++
            }
            paths.add(File(zjzImage.absolutePath))
            IFileUtils.getInstance().saveImage2GalleryByPath(zjzImage.absolutePath)
        } catch (e: ExecutionException) {
            hadError++
            e.printStackTrace()
        } catch (e: InterruptedException) {
            hadError++
            e.printStackTrace()
        }
    }

    //下载
    protected fun downloadImageall(url: Bitmap) {
        // Same steps as downloadImage; used for the layout sheets.
        try {
            val fileName =
                "JPEG_down" + System.currentTimeMillis() + ".jpg"
            val file = File(MakeActivity.ZJZ_SAVE_DIR)
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    return
                }
            }
            val zjzImage =
                ImageUtil.saveBitmapFile(url, File(file, fileName))
            if (!zjzImage.exists() || zjzImage.length() <= 2) {
                hadError++
            }
            IFileUtils.getInstance().saveImage2GalleryByPath(zjzImage.absolutePath)
        } catch (e: ExecutionException) {
            hadError++
            e.printStackTrace()
        } catch (e: InterruptedException) {
            hadError++
            e.printStackTrace()
        }
    }

    fun getCard() {
        // Posts path_yuan to the cut service at 300 dpi on a 150x210 mm print sheet with the
        // current background colour, sized from index 5 of IdPhotoSizeUtil's type list. The result
        // URL is loaded by Glide into MySaveActivityGetCardOnNextTarget, which stores it with
        // setBmGaoqing. Example: cgcolor "#FF0000" becomes bgColor "FF0000".
        showLoadingDialog()
        Observable.create { subscriber: ObservableEmitter<IdPhotoResult> ->
            try {
                curCards = IdPhotoSizeUtil.getTypeListSync(0)[5]
                val cutColor = cgcolor!!.replace("#", "")
                val parameter = IdPhotoParameter()
                parameter.bgColor = cutColor
                parameter.dpi = 300
                parameter.mmHeight = curCards!!.h
                parameter.mmWidth = curCards!!.w
                parameter.printMmHeight = 210
                parameter.printMmWidth = 150
                parameter.printBgColor = cutColor
                PiCupClient.getInstance()
                    .postIdPhoto(this@MySaveActivity, path_yuan, parameter, MySaveActivityGetCardCallback(subscriber))
            } catch (e: Exception) {
                e.printStackTrace()
                subscriber.onError(e)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Observer<IdPhotoResult> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(idPhotoResult: IdPhotoResult) {
                        hideLoadingDialog()
                        val url =
                            idPhotoResult.data.idPhotoImage
                        Glide.with(this@MySaveActivity)
                            .asBitmap()
                            .load(url)
                            .into(MySaveActivityGetCardOnNextTarget(this@MySaveActivity))

                    }

                    override fun onError(e: Throwable) {
                        getCard()
                        Log.e("shibai", e.message.toString())
                    }

                    override fun onComplete() {
                        hideLoadingDialog()
                    }
                })
    }

    fun save() {

        // Free save without an order: shows the dialog, then takes the all-colour or single-colour
        // branch, both of which end in onMakeSuccess or onMakeFail.
        showLoadingDialog()

        if (saveAllColor) { //全部颜色
            downloadAllColor(true)
        } else {
            downloadSimpleColor()
        }
    }

    protected fun downloadAllColor(download: Boolean) {
        // Saves nothing unless download is true and mAll holds renders. The bmGaoqing save here
        // runs directly on the calling thread, apart from the io batch started by
        // downloadAllColorImages.
        if (download) { //如果要保存
            if (mAll.size > 0) {
                downloadAllColorImages(mAll, mAlls)
                if (gq) {
                    if (bmGaoqing != null) {
                        downloadGaoqing(bmGaoqing!!)
                    }
                }
            }
        }
    }

    //保存全部颜色的证件照及排版图
    private fun downloadAllColorImages(mAll: List<Bitmap>, mAlls: List<Bitmap>) {
        // Saves each colour render and, when savePaiBan is set, its layout sheet, pairing mAll[i]
        // with mAlls[i]. A missing mAlls entry throws outside the try, and RxJava routes that to
        // onError, which reports failure. The batch emits after six entries; any counted error
        // then calls onMakeFail, and none calls onMakeSuccess.
        count = 6
        hadError = 0
        count_index_request = 0
        Observable.create { emitter: ObservableEmitter<Boolean> ->
            for (i in mAll.indices) {
                val allColor = mAll[i]
                val makePaibans = mAlls[i]
                count_index_request++
                if (allColor != null) {
                    try {
                        downloadImage(allColor)
                        if (savePaiBan) {
                            downloadImageall(makePaibans)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        hadError++
                    }
                }
                if (count == count_index_request) {
                    emitter.onNext(true)
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                override fun onError(e: Throwable) {
                    onMakeFail()
                    hideLoadingDialog()
                }

                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(aBoolean: Boolean) {
                    if (hadError > 0) {
                        onMakeFail()
                        hideLoadingDialog()
                        return
                    } else {
                        onMakeSuccess(true)
                    }
                }
            })
    }

    //下载直接保存
    private fun downloadSimpleColor() {
        // Renders relaDe in its current colour, then saves that render, the bmPaibai layout sheet,
        // and bmGaoqing when gq is set and it has loaded. bmPaibai comes from
        // onWindowFocusChanged, so if it is still null the !! throws and ends in onMakeFail.
        // onNext gets true only when hadError stayed 0.
        this.hadError = 0
        Observable.create { emitter: ObservableEmitter<Boolean> ->
            try {
                val bitmap =
                    createViewBitmap(binding!!.relaDe)
                downloadImage(bitmap)
                downloadImageall(bmPaibai!!)
                if (gq) {
                    if (bmGaoqing != null) {
                        downloadGaoqing(bmGaoqing!!)
                    }
                }
                emitter.onNext(hadError <= 0)
            } catch (e: Exception) {
                e.printStackTrace()
                hadError = hadError + 1
                emitter.onError(e)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                override fun onError(e: Throwable) {
                    onMakeFail()
                    hideLoadingDialog()
                }

                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(aBoolean: Boolean) {
                    if (aBoolean) {
                        onMakeSuccess(true)
                    } else {
                        onMakeFail()
                        hideLoadingDialog()
                    }
                }
            })
    }

    fun onMakeFail() {
        // Records the failure flag in Paper, shows the failure toast and closes the dialog.
        Paper.book().write(KEY_MAKE_FAIL_FLAG, true)
        Toast.makeText(this, "保存失败", Toast.LENGTH_LONG).show()
        hideLoadingDialog()
    }

    fun onMakeSuccess(download: Boolean) {
        // VIP users and users who are not logged in go straight to MakeSuccessActivity through
        // mHandler. Logged-in non-VIP users, after a 2 s delay, report the consumed count through
        // posttime: 4 for all colours with gq, 2 for all colours, 3 for one colour with gq, and 1
        // otherwise. That is the goods index chosen in onClick plus one. xiaohao then opens
        // MakeSuccessActivity.
        if (download) {
            Paper.book().write(KEY_MAKE_FAIL_FLAG, false)
            val usetime = MmkvUtils.mmkv.decodeInt("goods_times")
            MmkvUtils.mmkv.encode("goods_times", usetime)

            if (UserInfoUtils.getInstance().isVip() || !UserInfoUtils.getInstance().isLogin()) {
                Toast.makeText(this@MySaveActivity, "下载完成,请前往相册查看", Toast.LENGTH_LONG)
                    .show()
                mHandler.sendEmptyMessage(1)
            } else {
                android.os.Handler().postDelayed({
                    hideLoadingDialog()
                    Toast.makeText(this@MySaveActivity, "下载完成,请前往相册查看", Toast.LENGTH_LONG).show()
                    if (saveAllColor) {
                        if (gq) {
                            posttime("4")
                        } else {
                            posttime("2")
                        }

                    } else {
                        if (gq) {
                            posttime("3")
                        } else {
                            posttime("1")
                        }
                    }
                }, 2000)
            }
        } else {
            Toast.makeText(this@MySaveActivity, "制作完成~", Toast.LENGTH_LONG).show()
        }

    }

    //查询网络获取次数套餐
    private fun getTimesGood() {
        // Shows the loading dialog and starts timesGoodLoad on lifecycleScope with an empty token
        // and channel 1. The getTimesGood(token, channel) extension appends the list to goods and
        // reruns initViews.
        showLoadingDialog()
        UserInfoUtils.getInstance().getUserInfoEntity()

        lifecycleScope.launch {
            userViewModel!!.timesGoodLoad("", 1, this@MySaveActivity)

        }

    }

    //预支付
    private fun parepay() {
        // Does nothing when no goods are loaded. With a stored token, it starts parepayLoad with
        // the Alipay or WeChat channel constant chosen by isAli; without a token, it opens
        // LoginActivity instead.
        if (goods.isEmpty()){
            return
        }
        val userInfoEntity = UserInfoUtils.getInstance().getUserInfoEntity()
        if (userInfoEntity != null && !TextUtils.isEmpty(userInfoEntity.token)) {
            val token = userInfoEntity.token
            val channel = if (isAli) BuyAndSaveActivity2.PAY_CHANNEL_ALI else BuyAndSaveActivity2.PAY_CHANNEL_WECHAT
            // 1 微信 2 支付宝
            lifecycleScope.launch {
                userViewModel!!.parepayLoad(token, channel, this@MySaveActivity)
            }
            return
        } else {
            startActivity(Intent(this@MySaveActivity, LoginActivity::class.java))
        }
    }

    //生成图片
    private fun makePaibans(bitmap: Bitmap, save: Boolean) {
        // Passes the bitmap through Glide with a blocking get, builds a layout sheet with
        // TypeSettingLogic.get(2, 4) and appends it to mAlls. radio is pixels per centimetre of
        // card height: a 400 px bitmap for a 40 mm card gives 400 / 4.0 = 100. Nothing is appended
        // when a card dimension is 0, get returns null, or an exception is caught.
        try {
            val bitmapNet = Glide.with(this).asBitmap()
                .load(bitmap)
                .submit().get()
            if (card!!.h != 0 && card!!.w != 0) {
                val logic = TypeSettingLogic()
                logic.cardBitmap = bitmapNet
                val radio = bitmapNet.height
                    .toFloat() / (card!!.h / 10.0f)
                logic.radio = radio
                logic.widthCard = card!!.w / 10.0f
                logic.heightCard = card!!.h / 10.0f
                bmPaibais = logic.get(2, 4)
                if (bmPaibais == null) return
                mAlls.add(bmPaibais!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //生成图片
    private fun makePaiban(bitmap: Bitmap, save: Boolean) {
        // Same layout step as makePaibans but without the Glide pass; the result goes into
        // bmPaibai, and the work runs on the calling thread (the main thread, from
        // onWindowFocusChanged).
        try {
            if (card!!.h != 0 && card!!.w != 0) {
                val logic = TypeSettingLogic()
                logic.cardBitmap = bitmap
                val radio = bitmap.height
                    .toFloat() / (card!!.h / 10.0f)
                logic.radio = radio
                logic.widthCard = card!!.w / 10.0f
                logic.heightCard = card!!.h / 10.0f
                bmPaibai = logic.get(2, 4)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //下载 单次保存的要缓存的
    fun downloadImagej(url: Bitmap) {
        // Paid single-colour photo. It passes the render through Glide with a blocking get, so it
        // must run off the main thread. It then saves the file as the order's _1.jpg, adds it to
        // paths unless saveAllColor is set, copies it to the gallery and uploads it with BSUpload.
        // It needs prepayResp.
        try {
            val bitmapNet = Glide.with(this).asBitmap()
                .load(url)
                .submit().get()
            val fileName = "com.syzw.zjz_" + prepayResp!!.order_no + "_1.jpg"
            val file = File(MakeActivity.ZJZ_SAVE_DIR)
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    return
                }
            }
            val zjzImage = ImageUtil.saveBitmapFile(bitmapNet, File(file, fileName))
            if (!saveAllColor) {
                paths.add(File(zjzImage.absolutePath))
            }

            IFileUtils.getInstance().saveImage2GalleryByPath(zjzImage.absolutePath)

            BSUpload.upload(zjzImage, MySaveActivityDownloadImagejListener());  //上传存入对象存储


        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    //下载 单次保存的要缓存的
    fun downloadImages(url: Bitmap) {
        // Twin of downloadImagej for the all-colour paid path: same _1.jpg name and upload, but no
        // gallery copy. saves() calls it only while saveAllColor is true, so the file is not added
        // to paths.
        try {
            val bitmapNet = Glide.with(this).asBitmap()
                .load(url)
                .submit().get()
            val fileName = "com.syzw.zjz_" + prepayResp!!.order_no + "_1.jpg"
            val file = File(MakeActivity.ZJZ_SAVE_DIR)
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    return
                }
            }
            val zjzImage = ImageUtil.saveBitmapFile(bitmapNet, File(file, fileName))
            if (!saveAllColor) {
                paths.add(File(zjzImage.absolutePath))
            }
            BSUpload.upload(zjzImage, MySaveActivityDownloadImagesListener());  //上传存入对象存储

        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    fun downloadImagepai(url: Bitmap) {
        // Saves the layout sheet as the order's _2.jpg, adds it to paths unless saveAllColor is
        // set, copies it to the gallery and uploads it.
        try {
            val fileName = "com.syzw.zjz_" + prepayResp!!.order_no + "_2.jpg"
            val file = File(MakeActivity.ZJZ_SAVE_DIR)
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    return
                }
            }
            val zjzImage = ImageUtil.saveBitmapFile(url, File(file, fileName))
            if (!saveAllColor) {
                paths.add(File(zjzImage.absolutePath))
            }

            IFileUtils.getInstance().saveImage2GalleryByPath(zjzImage.absolutePath)

            BSUpload.upload(zjzImage, MySaveActivityDownloadImagepaiListener());  //上传存入对象存储

        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    fun downloadImagepais(url: Bitmap) {
        // Like downloadImagepai without the gallery copy; used on the all-colour paid path, where
        // the file stays out of paths.
        try {
            val fileName = "com.syzw.zjz_" + prepayResp!!.order_no + "_2.jpg"
            val file = File(MakeActivity.ZJZ_SAVE_DIR)
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    return
                }
            }
            val zjzImage = ImageUtil.saveBitmapFile(url, File(file, fileName))
            if (!saveAllColor) {
                paths.add(File(zjzImage.absolutePath))
            }

            BSUpload.upload(zjzImage, MySaveActivityDownloadImagepaisListener());  //上传存入对象存储

        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    fun downloadImagess(url: Bitmap) {
        // Saves one colour render under the order number plus a millisecond timestamp, always adds
        // it to paths and copies it to the gallery. It is not uploaded on its own; it reaches the
        // server inside the zip.
        try {
            val bitmapNet = Glide.with(this).asBitmap()
                .load(url)
                .submit().get()
            val fileName = "com.syzw.zjz_" + prepayResp!!.order_no + "_" + System.currentTimeMillis() + ".jpg"
            val file = File(MakeActivity.ZJZ_SAVE_DIR)
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    return
                }
            }
            val zjzImage = ImageUtil.saveBitmapFile(bitmapNet, File(file, fileName))
            paths.add(File(zjzImage.absolutePath))
            IFileUtils.getInstance().saveImage2GalleryByPath(zjzImage.absolutePath)

        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    fun downloadImagesix(url: Bitmap) {
        // Same as downloadImagess, for layout sheets and without the Glide pass.
        try {
            val fileName = "com.syzw.zjz_" + prepayResp!!.order_no + "_" + System.currentTimeMillis() + ".jpg"
            val file = File(MakeActivity.ZJZ_SAVE_DIR)
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    return
                }
            }
            val zjzImage = ImageUtil.saveBitmapFile(url, File(file, fileName))
            paths.add(File(zjzImage.absolutePath))
            IFileUtils.getInstance().saveImage2GalleryByPath(zjzImage.absolutePath)
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    fun downloadAllColors(download: Boolean) {
        // Paid all-colour save on an io thread. It uploads the current render and layout, saves
        // bmGaoqing when gq is set and it has loaded, then writes every sheet in mAlls and every
        // render in mAll into paths, and zips paths into the order's zip under the external files
        // directory. Example: with six colours, six sheets and gq off, paths gains 12 files.
        Observable.create { subscriber: ObservableEmitter<Boolean> ->
            try {
                val bitmap =
                    createViewBitmap(binding!!.relaDe)
                downloadImages(bitmap)
                if (savePaiBan) {
                    downloadImagepais(bmPaibai!!)
                }
                if (gq) {
                    if (bmGaoqing != null) {
                        downloadGaoqings(bmGaoqing!!)
                    }
                }

                for (i in mAlls.indices) {
                    downloadImagesix(mAlls[i])
                }
                for (i in mAll.indices) {
                    downloadImagess(mAll[i])
                }
            } catch (e: Exception) {
                e.printStackTrace()
                hadError = hadError + 1
                subscriber.onError(e)
            }
            subscriber.onNext(true)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                override fun onError(e: Throwable) { }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: Boolean) {
                    // Zips only when at least one file was collected; the zip callback then
                    // reports success and uploads the archive.
                    if (getPaths().isNotEmpty()) {
                        zip(
                            paths as ArrayList<File>?,
                            getExternalFilesDir(
                                null
                            ).toString() + "/com.syzw.zjz_" + prepayResp!!.order_no + ".zip",
                            "com.syzw.zjz_" + prepayResp!!.order_no
                        )
                    }
                }
            })
    }

    fun downloadSimpleColors() {
        // Paid single-colour save: the _1 render, the _2 layout when savePaiBan is set, and the _3
        // bmGaoqing when gq is set are all added to paths and zipped as
        // com.syzw.zjz_<order_no>.zip. onError only closes the dialog.
        this.hadError = 0
        Observable.create { subscriber: ObservableEmitter<Boolean> ->
            try {
                val bitmap =
                    createViewBitmap(binding!!.relaDe)
                downloadImagej(bitmap)
                if (savePaiBan) {
                    downloadImagepai(bmPaibai!!)
                }
                if (gq) {
                    if (bmGaoqing != null) {
                        downloadGaoqings(bmGaoqing!!)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                hadError = hadError + 1
                subscriber.onError(e)
            }
            subscriber.onNext(true)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                override fun onError(e: Throwable) {
                    hideLoadingDialog()
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: Boolean) {
                    if (getPaths().isNotEmpty()) {
                        zip(
                            paths as ArrayList<File>?,
                            getExternalFilesDir(
                                null
                            ).toString() + "/com.syzw.zjz_" + prepayResp!!.order_no + ".zip",
                            "com.syzw.zjz_" + prepayResp!!.order_no
                        )
                    }
                }
            })
    }


    private fun zip(paths: ArrayList<File>?, path: String, name: String) {
        // Zips the files with ZipManager and shows the dialog while it runs. On success, it calls
        // onMakeSuccess and uploads the zip with BSUpload.
        ZipManager.zip(paths, path, object : IZipCallback {
            override fun onStart() {
                 showLoadingDialog()
            }

            override fun onProgress(percentDone: Int) {}
            override fun onFinish(success: Boolean) {
                hideLoadingDialog()
                if (success) {
                    onMakeSuccess(true)
                    BSUpload.upload(File(path), MySaveActivityZipOnFinishListener())
                } else {
                    zip(paths, path, name)
                }
            }
        })
    }

    // 拉取微信支付
    fun toWx(dataBean: PrepayResp) {
        // Copies the prepay fields into a WeChat PayReq and sends it through iwxapi. The
        // PAY_SUCCESS branch of event is where this screen moves on to saves().
        val reqs = PayReq()
        reqs.appId = dataBean.appid
        reqs.partnerId = dataBean.partnerid
        reqs.prepayId = dataBean.prepayid
        reqs.packageValue = dataBean.`package`
        reqs.nonceStr = dataBean.noncestr
        reqs.sign = dataBean.sign
        // PayReq takes the timestamp as a string.
        reqs.timeStamp = dataBean.timestamp.toString()
        reqs.extData = "time"
        iwxapi.sendReq(reqs)
    }

    //拉起支付宝支付
    fun toZfb(info: String?) {
        // Runs the order string through AliPayUtils. Status "9000" calls saves(), "6001" shows the
        // cancel toast, and any other status shows the failure toast.
        lifecycleScope.launch {
            AliPayUtils.getInstance().pay(this@MySaveActivity, info, true) { aliPayResult ->
                //收到响应
                if (aliPayResult.resultStatus == "9000") {
                    //支付成功
                    saves()
                } else if (aliPayResult.resultStatus == "6001") {
                    //支付取消
                    toast("支付取消")
                } else {
                    //支付失败
                    toast("支付失败")
                }
            }

        }

    }

    private fun toast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

    /**
     * Both popup callbacks set isAli before parepay picks the channel from it.
     */
    override fun onWXPay() {
        isAli = false
        parepay()
    }

    override fun onALiPay() {
        isAli = true
        parepay()
    }

    /**
     * Main-thread EventBus handler. PAY_SUCCESS stores goodsTimes under goods_times in MMKV and
     * starts saves(); every other event code shows the payment failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: EventEntity) {
        if (event.getCode() == EventBusConstants.PAY_SUCCESS) {
            MmkvUtils.mmkv.encode("goods_times", goodsTimes)
            saves()
        } else {
            toast("支付失败")
        }
    }

    //上报消耗的次数
    private fun posttime(times: String) {
        // POSTs {"consumption_times": times} as JSON to times/decrease with the user's token
        // header. A response whose code is 200 triggers xiaohao; onFailure does nothing.
        val url =
            AppConfigInfo.BASE_RELEASE_URL + "times/decrease"
        val client = OkHttpClient()

        val params: MutableMap<String, String> = HashMap()
        params["consumption_times"] = times


        val requestBody = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonUtils.toJson(params)
        )

        val request: Request = Request.Builder()
            .url(url)
            .addHeader("token", UserInfoUtils.getInstance().getUserInfoEntity().getToken())
            .post(requestBody)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                // Runs on an OkHttp callback thread, so any UI work must go through mHandler.
                val responseData = response.body!!.string()
                val jsonObject = JSONObject(responseData)


                if (jsonObject.getInt("code") == 200) {
                    //刷新用户信息
                    xiaohao()
                }
            }
        })
    }

    private fun xiaohao() {
        // Fetches users/getUserInfo with the token, replaces the cached userInfo with the
        // response's data object and saves it locally. It then sends message 1 so mHandler opens
        // MakeSuccessActivity on its own thread.
        val url = AppConfigInfo.BASE_RELEASE_URL + "users/getUserInfo"
        val client = OkHttpClient()
        val request: Request = Request.Builder()
                .url(url)
                .addHeader("token", UserInfoUtils.getInstance().getUserInfoEntity().token)
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body!!.string()
                val jsonObject = JSONObject(responseData).getJSONObject("data")
                val fromJson = Gson().fromJson(jsonObject.toString(), UserInfoEntity.UserInfoBean::class.java)
                UserInfoUtils.getInstance().getUserInfoEntity().userInfo = fromJson
                UserInfoUtils.getInstance().saveUserInfoToLocal(UserInfoUtils.getInstance().getUserInfoEntity())
                mHandler.sendEmptyMessage(1)

            }
        })
    }

    fun saves() {
        // Entry point of the paid save. It writes the order JSON (title, size, order number,
        // timestamp, price) as an array of id/name objects into the external files directory and
        // uploads it, then runs the all-colour or single-colour paid save. It needs prepayResp and
        // card.
        showLoadingDialog()
        val fileOutputStream = FileOutputStream(getExternalFilesDir(null).toString() + "/com.syzw.zjz_" + prepayResp!!.order_no + ".json")
        val arrayList = java.util.ArrayList<Product>()
        arrayList.add(Product("title", card!!.name))
        // For a 300x400 px card this entry holds "300x400px".
        arrayList.add(Product("guige", "${card!!.getwPx()}x${card!!.gethPx()}px"))
        arrayList.add(Product("bianhao", prepayResp!!.order_no))
        arrayList.add(Product("timesteamp", prepayResp!!.timestamp.toString()))
        arrayList.add(Product("price", prepayResp!!.goods_price.toString()))


        val writer = JsonWriter(OutputStreamWriter(fileOutputStream, "utf-8"))
        writer.setIndent("  ")
        writer.beginArray()
        for (product in arrayList) {
            writer.beginObject()
            writer.name("id").value(product.id)
            writer.name("name").value(product.name)
            writer.endObject()
        }
        writer.endArray()
        // Closing the JsonWriter also closes the underlying stream writer and file stream.
        writer.close()

        // The upload result is handled by MySaveActivitySavesListener, whose callbacks are empty.
        BSUpload.upload(File(getExternalFilesDir(null).toString() + "/com.syzw.zjz_" + prepayResp!!.order_no + ".json"), MySaveActivitySavesListener())

        if (saveAllColor) { //全部颜色
            downloadAllColors(true)
        } else {
            downloadSimpleColors()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // On every focus change, this renders relaDe at the card's pixel size, with the same
        // scaling as createViewBitmap, and rebuilds bmPaibai from it. This is the step that gives
        // the save paths a bmPaibai, so the window must have gained focus before they run.
        super.onWindowFocusChanged(hasFocus)
        val bitmap = Bitmap.createBitmap(card!!.getwPx(), card!!.gethPx(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val matrix = Matrix()
        val scale1 = card!!.getwPx().toFloat() / binding!!.relaDe.width
        val scale2 = card!!.gethPx().toFloat() / binding!!.relaDe.height
        matrix.setScale(scale1, scale2)
        canvas.matrix = matrix
        binding!!.relaDe.draw(canvas)
        makePaiban(bitmap, false)
    }


    /**
     * These accessors expose fields to the extension functions and helper classes in this package;
     * MySaveActivityGetCardOnNextTarget delivers the fetched image through setBmGaoqing.
     */
    fun getBmGaoqing(): Bitmap? {
        return bmGaoqing
    }

    fun setBmGaoqing(bmGaoqing: Bitmap?) {
        this.bmGaoqing = bmGaoqing
    }

    fun getBmPaibai(): Bitmap? {
        return bmPaibai
    }

    fun setBmPaibai(bmPaibai: Bitmap?) {
        this.bmPaibai = bmPaibai
    }

    fun getBmPaibais(): Bitmap? {
        return bmPaibais
    }

    fun setBmPaibais(bmPaibais: Bitmap?) {
        this.bmPaibais = bmPaibais
    }

    protected fun getSizeCard(): Card? {
        return card
    }

    protected fun setCard(card: Card?) {
        this.card = card
    }

    protected fun getPath(): String? {
        return path
    }

    protected fun setPath(path: String?) {
        this.path = path
    }

    protected fun getPath_yuan(): String? {
        return path_yuan
    }

    protected fun setPath_yuan(path_yuan: String?) {
        this.path_yuan = path_yuan
    }

    protected fun getResult(): IdPhotoResult? {
        return result
    }

    protected fun setResult(result: IdPhotoResult?) {
        this.result = result
    }

    protected fun getCurCards(): Card? {
        return curCards
    }

    protected fun setCurCards(curCards: Card?) {
        this.curCards = curCards
    }

    protected fun getCgcolor(): String? {
        return cgcolor
    }

    protected fun setCgcolor(cgcolor: String?) {
        this.cgcolor = cgcolor
    }

    protected fun getSavePaiBan(): Boolean {
        return savePaiBan
    }

    protected fun setSavePaiBan(savePaiBan: Boolean) {
        this.savePaiBan = savePaiBan
    }

    protected fun getSaveAllColor(): Boolean {
        return saveAllColor
    }

    fun setSaveAllColor(saveAllColor: Boolean) {
        this.saveAllColor = saveAllColor
    }

    protected fun getMAll(): MutableList<Bitmap> {
        return mAll
    }

    protected fun setMAll(mAll: MutableList<Bitmap>) {
        this.mAll = mAll
    }

    protected fun getMAlls(): MutableList<Bitmap> {
        return mAlls
    }

    protected fun setMAlls(mAlls: MutableList<Bitmap>) {
        this.mAlls = mAlls
    }

    protected fun getHadMake(): Boolean {
        return hadMake
    }

    protected fun setHadMake(hadMake: Boolean) {
        this.hadMake = hadMake
    }

    protected fun getHadError(): Int {
        return hadError
    }

    protected fun setHadError(hadError: Int) {
        this.hadError = hadError
    }

    fun getCount(): Int {
        return count
    }

    fun setCount(count: Int) {
        this.count = count
    }

    fun getCount_index_request(): Int {
        return count_index_request
    }

    fun setCount_index_request(count_index_request: Int) {
        this.count_index_request = count_index_request
    }

    fun getMakingDialog(): LoadingDialog? {
        return makingDialog
    }

    fun setMakingDialog(makingDialog: LoadingDialog?) {
        this.makingDialog = makingDialog
    }

    fun getGoodsTimes(): Int {
        return goodsTimes
    }

    fun setGoodsTimes(goodsTimes: Int) {
        this.goodsTimes = goodsTimes
    }

    fun getPaths(): MutableList<File> {
        return paths
    }

    fun setPaths(paths: MutableList<File>) {
        this.paths = paths
    }

    public fun getGoods(): List<Goods> {
        return goods
    }

    public fun setGoods(goods: MutableList<Goods>) {
        this.goods = goods
    }

    companion object {
        /**
         * Starts cla with the extras that getIntentData reads. paths goes into the "paths" extra
         * that becomes path_yuan, and result and card travel as Serializable.
         */
        fun show(context: Context, path: String?, result: IdPhotoResult?, card: Card?, cgcolor: String, hadMake: Boolean, paths: String?, cla: Class<*>) {
            val intent = Intent(context, cla)
            intent.putExtra("path", path)
            intent.putExtra("paths", paths)
            intent.putExtra("result", result as Serializable?)
            intent.putExtra("card", card as Serializable?)
            intent.putExtra("cgcolor", cgcolor)
            intent.putExtra("hadMake", hadMake)
            context.startActivity(intent)
        }
    }

    /**
     * Set in onCreate and read with !! throughout, including from the extension functions in this
     * package, so none of them may run before onCreate.
     */
    var binding: ActivityMysaveBinding? = null
}
