/*
 * Shows a portrait photo on a solid background color, lets the user change that color, apply a
 * color filter, skin smoothing, whitening and contrast, and saves the result with any stickers to
 * the public Pictures folder. On creation, getImage corrects the picture's rotation off the main
 * thread, builds a segmentation Client from a fetched key list, sends it the file, and loads the
 * returned image URL with Glide into originBitmap. originBitmap keeps the cut-out as returned,
 * while curBitmap holds the latest composite that saving writes out. Each color, filter or beauty
 * change rebuilds the composite from originBitmap and curColorBg, so those edits start again from
 * the cut-out instead of stacking. If segmentation fails the activity opens CherryActivity and
 * finishes.
 */
package com.alvirix.module_zjz.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.aliyun.imageseg20191230.Client
import com.aliyun.teaopenapi.models.Config
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.lib_common.bean.Card
import com.zaltabex.libbasecoreui.BaseApplication
import com.alvirix.module_zjz.R
import com.alvirix.module_zjz.callback.IBottomContainerEvent
import com.alvirix.module_zjz.data.DataProvider
import com.alvirix.module_zjz.entity.ColorEntity
import com.alvirix.module_zjz.entity.MyFilter
import com.alvirix.module_zjz.filter.ColorFilter
import com.alvirix.module_zjz.utils.BitmapUtils
import com.alvirix.module_zjz.utils.FileUtil
import com.alvirix.module_zjz.utils.ImageUtil
import com.alvirix.module_zjz.utils.Matrix3
import com.alvirix.module_zjz.utils.YmEventHelper
import com.alvirix.module_zjz.view.MakeBottomContainer
import com.alvirix.module_zjz.view.MakingDialog
import com.alvirix.module_zjz.view.PhotoFrame
import com.alvirix.module_zjz.view.StickerView
import com.alvirix.module_zjz.view.WaterMarkBg
import com.alvirix.module_zjz.view.imageviewtouch.ImageViewTouch
import com.shangyi.alysjlib.AlysjCallback
import com.shangyi.alysjlib.FgktHelper
import com.sy.lib_secretkey.BaseCallBackListener
import com.sy.lib_secretkey.SecretKeyBean
import com.sy.lib_secretkey.SecretkeyUtils
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileNotFoundException

import kotlinx.coroutines.flow.flow

import org.json.JSONException
import org.json.JSONObject

class PostureMakeActivityOld : BaseActivity(), IBottomContainerEvent, View.OnClickListener {
    /**
     * The cut-out set when the Glide load completes; until then the edit callbacks return early or
     * have nothing to compose.
     */
    var originBitmap: Bitmap? = null
    var curCard: Card? =
        null
    lateinit var mainImage: ImageViewTouch
    lateinit var bottomContainer: MakeBottomContainer
    /**
     * Milliseconds, used both as the zoom animation length and as the delay before the wait dialog
     * is hidden after a color change.
     */
    val DURATION = 1000
    var path: String? = null

    /**
     * Working composite: background color plus cut-out, plus whatever filter or beauty step ran
     * last; doSave replaces it with the view's drawing cache before writing.
     */
    protected var curBitmap: Bitmap? = null
    private var mPf: PhotoFrame? = null
    private lateinit var mStickerView: StickerView
    /**
     * Starts at the first entry of the color data and is replaced only once a color change has
     * reached the image view's callback.
     */
    protected var curColorBg: ColorEntity = DataProvider.getColorData()[0]
    private val bg: String? = "blue"
    private var lodingDialog: MakingDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_posture_make)
        // initView reads the intent extras first, so path and the views are ready before getImage
        // uses them.
        initView()
        getImage()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    private fun getData() {
        // A missing "card" extra falls back to the first posture in DataProvider, so curCard is
        // non-null for the failure hand-off in getImage.
        curCard = intent.getSerializableExtra("card") as Card? ?: DataProvider.getListPosture()[0]
        path = intent.getStringExtra("path")
    }


    protected fun initView() {
        getData()
        mPf = findViewById(R.id.photo_frame)
        this.bottomContainer = findViewById(R.id.bottom_container)
        this.mainImage = findViewById(R.id.iv_main)
        mStickerView = findViewById(R.id.sticker_panel)
        val finish = findViewById<TextView>(R.id.tvSave)
        val close = findViewById<View>(R.id.ivBack)
        close.setOnClickListener(this)
        finish.setOnClickListener(this)
        bottomContainer.setEvent(this)
        // The drawing cache is enabled here so doSave can later read the view's rendered pixels
        // through drawingCache.
        mainImage.isDrawingCacheEnabled = true
        mainImage.buildDrawingCache()
    }

    /**
     * Runs on an io thread: it rebuilds the background composite, then applies smoothing and
     * whitening to an ARGB_8888 mutable copy, so the native step never writes into curBitmap
     * itself.
     */
    override fun onProgressChange(mopiprogress: Int, meiBaiProgress: Int, duibiProgress: Int) {
        Observable.create(ObservableOnSubscribe { subscriber: ObservableEmitter<Bitmap> ->
            //计算背景合成图
            if (curColorBg != null) {
                val paint1 = Paint()
                // The rectangle covers the whole bitmap, and drawing the cut-out on top lets the
                // color show through its transparent pixels.
                paint1.color = Color.parseColor(curColorBg.color!!)
                curBitmap = Bitmap.createBitmap(
                    originBitmap!!.width,
                    originBitmap!!.height,
                    originBitmap!!.config
                )
                val canvas = Canvas(curBitmap!!)
                canvas.drawRect(
                    0f,
                    0f,
                    originBitmap!!.getScaledWidth(canvas)
                        .toFloat(),
                    originBitmap!!.getScaledHeight(canvas)
                        .toFloat(),
                    paint1
                )
                canvas.drawBitmap(originBitmap!!, 0f, 0f, paint1)
            }
            if (originBitmap == null) {
                subscriber.onError(NullPointerException("图片为空"))
                return@ObservableOnSubscribe
            }
            if (meiBaiProgress == 0 && mopiprogress == 0) {
                subscriber.onNext(curBitmap!!)
            }
            val copy = Bitmap.createBitmap(curBitmap!!.copy(Bitmap.Config.ARGB_8888, true))
            PhotoProcessing.handleSmoothAndWhiteSkin(copy, mopiprogress, meiBaiProgress)
            subscriber.onNext(copy)
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Bitmap> {
                // Errors are dropped, so a failed step leaves the shown image unchanged.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(o: Bitmap) {
                    val newmap = Bitmap.createBitmap(
                        o.width,
                        o.height,
                        Bitmap.Config.ARGB_8888
                    )
                    // 按对比度缩放 RGB 通道
                    val f = ((duibiProgress + 64) / 128.0).toFloat()
                    // A 4x5 color matrix whose diagonal multiplies red, green and blue by f with
                    // no offset, while the fourth row keeps alpha at 1, so transparency is
                    // untouched.
                    val array = floatArrayOf(
                        f, 0f, 0f, 0f, 0f, 0f, f, 0f, 0f, 0f, 0f, 0f, f, 0f, 0f, 0f, 0f,
                        0f, 1f, 0f
                    )
                    val cm = ColorMatrix()
                    cm.set(array)
                    // 创建画笔，并设置颜色过滤器
                    val paint1 = Paint()
                    paint1.colorFilter = ColorMatrixColorFilter(cm)
                    // 画布绘制
                    val canvas = Canvas(newmap)
                    canvas.drawBitmap(o, 0f, 0f, paint1)
                    mainImage.setImageBitmap(newmap) {
                        val minScale = mainImage.minScale
                        mainImage.visibility = View.VISIBLE
                        mainImage.zoomTo(minScale, DURATION.toFloat())
                        // curBitmap takes the contrast result only once the view has accepted it,
                        // so a later save uses what is on screen.
                        curBitmap = newmap
                    }
                }
            })
    }





    /**
     * Returns false without showing the dialog while no cut-out is loaded; otherwise it rebuilds
     * curBitmap from originBitmap on the main thread and shows the color as the view's background
     * behind originBitmap.
     */
    override fun onBgColorSelect(color: ColorEntity, pos: Int): Boolean {
        if (originBitmap == null) return false
        showWaitDialog()
        //计算背景合成图
        val paint1 = Paint()
        paint1.color = Color.parseColor(color.color!!)
        curBitmap = Bitmap.createBitmap(
            originBitmap!!.width,
            originBitmap!!.height,
            originBitmap!!.config
        )
        val canvas = Canvas(curBitmap!!)
        canvas.drawRect(0f, 0f, originBitmap!!.width
            .toFloat(), originBitmap!!.height.toFloat(), paint1)
        canvas.drawBitmap(originBitmap!!, 0f, 0f, paint1)
        mainImage.setBackgroundColor(Color.parseColor(color.color))
        mainImage.setImageBitmap(originBitmap) {
            val minScale = mainImage.minScale
            mainImage.visibility = View.VISIBLE
            mainImage.zoomTo(minScale, 500f)
            // curColorBg is updated inside the view callback, so later filter or beauty changes
            // compose with this color.
            curColorBg = color

        }
        // The dialog is closed after a fixed DURATION delay rather than on any completion signal.
        mainImage.postDelayed({ hideWaitDialog() }, DURATION.toLong())
        return true
    }

    override fun onSelectCloth(type: String, position: Int) {}

    override fun onSelectFilter(filter: MyFilter?) {
        // Both bitmaps must exist; before the Glide load completes this returns without doing
        // anything.
        if (curBitmap == null || originBitmap == null) return
        Observable.create(ObservableOnSubscribe { subscriber: ObservableEmitter<Bitmap> ->
            //计算背景合成图
            if (curColorBg != null) {
                val paint1 = Paint()
                paint1.color = Color.parseColor(curColorBg.color!!)
                curBitmap = Bitmap.createBitmap(
                    originBitmap!!.width,
                    originBitmap!!.height,
                    originBitmap!!.config
                )
                val canvas = Canvas(curBitmap!!)
                canvas.drawRect(
                    0f,
                    0f,
                    originBitmap!!.getScaledWidth(canvas)
                        .toFloat(),
                    originBitmap!!.getScaledHeight(canvas)
                        .toFloat(),
                    paint1
                )
                canvas.drawBitmap(originBitmap!!, 0f, 0f, paint1)
            }
            //计算出合成图，设置滤镜
            val bitmap = ColorFilter.bitmapColorFilter(curBitmap!!.copy(Bitmap.Config.ARGB_8888, true), filter?.filter)
            curBitmap = bitmap
            subscriber.onNext(bitmap!!)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Bitmap> {
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(s: Bitmap) {
                    mainImage.setImageBitmap(s) {
                        val minScale = mainImage.minScale
                        mainImage.visibility = View.VISIBLE
                        mainImage.zoomTo(minScale, DURATION.toFloat())
                    }
                }
            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvSave -> {
                //自定义证件照保存
                save()
            }
            R.id.ivBack -> this.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    fun showWaitDialog() {
        // The dialog is created once and reused; its tip text is set only on creation.
        if (lodingDialog == null) {
            lodingDialog = MakingDialog(this)
            lodingDialog!!.setTipText("形象照加急制作中...")
        }
        // Guarded so repeated calls, such as onStart followed by a color change, do not show it
        // twice.
        if (!lodingDialog!!.isShowing) {
            lodingDialog!!.show()
        }
    }

    fun hideWaitDialog() {
        // Safe to call before any dialog exists or when it is already hidden, which happens when
        // several paths all hide it.
        if (lodingDialog != null && lodingDialog!!.isShowing) {
            lodingDialog!!.dismiss()
        }
    }

    protected fun onSave() {
        if (curBitmap == null) return
        doSave()
    }

    protected fun doSave() {
        // The view's current zoom/pan matrix is read before curBitmap is replaced by the view's
        // drawing cache.
        val unionMatrix = mainImage.imageViewMatrix
        // The watermark foreground added by addWaterMark is removed before the cache is read.
        mainImage.setForeground(null)
        curBitmap = mainImage.drawingCache
        // createBitmap then copy(ARGB_8888, true) gives a mutable bitmap that the Canvas below can
        // draw stickers into.
        curBitmap = Bitmap.createBitmap(curBitmap!!).copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(curBitmap!!)
        val values = FloatArray(9)
        unionMatrix.getValues(values)
        val cm = Matrix3(values)
        // The nine matrix values are inverted through Matrix3 and loaded back into an android
        // Matrix, giving the inverse of the view's image transform.
        val dst = cm.inverseMatrix()
        val matrix = Matrix()
        matrix.setValues(dst.getValues())
        val bank = mStickerView.bank
        // Each sticker is drawn with its own matrix followed by the inverse view matrix; an empty
        // bank leaves the cached pixels as they are.
        for (index in bank.keys) {
            val item = bank[index]!!
            // postConcat works on a copy, so each sticker's own matrix stays as it is for a later
            // save.
            val itemMatrix = Matrix(item.matrix)
            itemMatrix.postConcat(matrix)
            canvas.drawBitmap(item.bitmap, itemMatrix, null)
        }
        saveImageUrlToGallery(this, object : OnListener {
            override fun onSuccess(filePath: String?) {
                // Success passes a null filePath, so listeners cannot rely on it; the activity
                // finishes after the toast.
                ymStatic()
                Toast.makeText(this@PostureMakeActivityOld, "您的证件照已保存到系统相册", Toast.LENGTH_LONG).show()
                finish()

            }

            override fun onFail() {
                Toast.makeText(this@PostureMakeActivityOld, "保存失败", Toast.LENGTH_LONG).show()
            }

        })
    }
    /**
     * 将当前图片保存到本地并且更新图库
     *
     * @param context
     * @param listener 保存结果的监听
     */
    private fun saveImageUrlToGallery(context: Context, listener: OnListener) {
        // File work runs on a plain background thread, and both outcomes are posted back to the UI
        // thread before the listener is called.
        Thread {
            // The millisecond timestamp keeps names distinct, for example
            // JPEG_down1700000000000.jpg, unless two saves land in the same millisecond.
            val fileName =
                "JPEG_down" + System.currentTimeMillis() + ".jpg";
            val appDir =
                File(POSTURE_SAVE_DIR)
            // If the folder can be neither found nor created, the save fails.
            if (appDir.exists() || appDir.mkdirs()) {
                val file =
                    File(appDir, fileName)
                // Success is judged by a non-null returned file that exists on disk; anything else
                // reports onFail.
                val savedFile = ImageUtil.saveBitmapFile(curBitmap, file)
                this@PostureMakeActivityOld.runOnUiThread {
                    if (savedFile != null && savedFile.exists()) {
                        // The file is handed to the media scanner so it appears in the gallery
                        // before the success listener runs.
                        saveImageToGallery(context, savedFile.absolutePath)
                        listener.onSuccess(null)
                    } else {
                        listener.onFail()
                    }
                }
            } else {
                this@PostureMakeActivityOld.runOnUiThread { listener.onFail() }
            }
        }.start()
    }


    protected fun save() {
        onSave()
    }

    /**
     * Save result callback: onSuccess is called after the file is written and scanned, onFail when
     * the folder or file could not be made.
     */
    interface OnListener {
        fun onSuccess(filePath: String?)
        fun onFail()
    }

    private fun processImage(path: String?) {
        flow<String> {
            YmEventHelper.aliCount(BaseApplication.getApplication())
            //判断图片的旋转角度
            val degree = BitmapUtils.readPictureDegree(path)
            if (degree != 0) {
                try {
                    val bitmap_ = BitmapFactory.decodeFile(path)
                    //按角度旋转图片
                    val bitmap = BitmapUtils.rotaingImageView(degree, bitmap_)
                    val appDir = File(cacheDir.path + File.separator + "CompressCache")
                    if (!appDir.exists()) {
                        appDir.mkdir()
                    }
                    val fileName = File.separator + System.currentTimeMillis() + ".jpg"
                    val savedPath = File(appDir.absolutePath, fileName).absolutePath
                    FileUtil.saveBitmapToFile(bitmap, savedPath)
                } catch (m: FileNotFoundException) {
                    m.printStackTrace()
                }
            }
        }
    }
    /**
     * Holds the image URL from the segmentation response once parsing succeeds.
     */
    var url: String = ""
    private fun getImage() {
        YmEventHelper.aliCount(this)
        // Emits one file path: the intent path when the picture has no rotation, otherwise the
        // path of a rotated copy in cacheDir/CompressCache.
        Observable.create(ObservableOnSubscribe { subscriber: ObservableEmitter<String> ->
            //判断图片的旋转角度
            val degree = BitmapUtils.readPictureDegree(this.path)
            // The local var shadows the field so the rotated copy's path is passed on without
            // changing this.path.
            var path: String? = this.path
            if (degree != 0) {
                try {
                    val bitmap_ = BitmapFactory.decodeFile(path)
                    //按角度旋转图片
                    val bitmap = BitmapUtils.rotaingImageView(degree, bitmap_)
                    val appDir =
                        File(cacheDir.path + File.separator + "CompressCache")
                    if (!appDir.exists()) {
                        appDir.mkdir()
                    }
                    val fileName = File.separator + System.currentTimeMillis() + ".jpg"
                    path = File(appDir.absolutePath, fileName).absolutePath
                    FileUtil.saveBitmapToFile(bitmap, path)
                } catch (m: FileNotFoundException) {
                    m.printStackTrace()
                }
            }
            // A null path emits nothing, so the chain stops without contacting the key service.
            if (path != null) {
                subscriber.onNext(path)
            }
        })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(s: String) {
                    Log.e("s1------", s)

                    // The key list is fetched for every call; only its first entry is used.
                    SecretkeyUtils.getSecretkeyList(object : BaseCallBackListener {
                        override fun onSuccess(secretKeyBeans: List<SecretKeyBean>) {

                            val keyValue: String = secretKeyBeans[0].`val`
                            // The entry's value is split on "/" and trailing empty parts are
                            // dropped; part 0 becomes the access key id and part 1 the secret.
                            val keyParts: Array<String> = keyValue.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                            val config = Config()
                            config.accessKeyId =
                                keyParts[0]
                            config.accessKeySecret =
                                keyParts[1]
                            config.type = "access_key"
                            config.regionId = "cn-shanghai"
                            config.endpoint = "imageseg.cn-shanghai.aliyuncs.com"
                            // The protocol can be overridden by the aliyun.protocol system
                            // property; otherwise the Config default is kept.
                            config.protocol = System.getProperty("aliyun.protocol", config.protocol)
                            FgktHelper.rtfg2(Client(config), File(s), object : AlysjCallback {
                                override fun onStart() {
                                    showWaitDialog()
                                }

                                override fun onSucceed(json: String) {
                                    try {
                                        val jsonObject = JSONObject(json)
                                        // Expects a top-level "data" object holding "imageURL"; a
                                        // missing key throws JSONException, which hides the dialog
                                        // and leaves no image.
                                        val data = jsonObject.getJSONObject("data")
                                        url = data.getString("imageURL")
                                        Glide.with(this@PostureMakeActivityOld)
                                            .asBitmap()
                                            .load(url)
                                            .into(object :
                                                CustomTarget<Bitmap>() {
                                                override fun onResourceReady(
                                                    resource: Bitmap,
                                                    transition: Transition<in Bitmap>?
                                                ) {
                                                    // The loaded bitmap becomes both the cut-out and the
                                                    // starting composite before the current background
                                                    // color is applied.
                                                    originBitmap = resource
                                                    curBitmap = originBitmap
                                                    // The 0 position is passed only to satisfy the
                                                    // callback signature; the current color is composed
                                                    // again.
                                                    onBgColorSelect(curColorBg, 0)
                                                    bottomContainer.setProgress()
                                                    addWaterMark()
                                                    hideWaitDialog()
                                                }

                                                override fun onLoadCleared(placeholder: Drawable?) {}

                                                // A failed download only hides the dialog, so the
                                                // activity stays open with no image and the edit
                                                // callbacks return early.
                                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                                    hideWaitDialog()
                                                }
                                            })
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                        hideWaitDialog()
                                    }
                                }

                                override fun onFailed(msg: String) {
                                    // This path is the activity's intent path, not any rotated
                                    // cache copy made above.
                                    CherryActivity.start(this@PostureMakeActivityOld, 1, curCard!!, path!!, CherryActivity::class.java)
                                    hideWaitDialog()
                                    finish()
                                }
                            })

                        }

                        override fun onHandlerStart() {

                        }

                        override fun onFailed(s: String) {
                            // Key-list failure shows a toast only; the activity stays open without
                            // an image.
                            ToastUtils.showShort("形象照检测失败~")
                        }

                    })

                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {}
            })
    }

    /**
     * The watermark text is laid over the image as the view's foreground, leaving curBitmap
     * untouched; doSave clears it before reading the cache.
     */
    fun addWaterMark() {
        val list: MutableList<String> = ArrayList()
        list.add("支付后不显示此文字")
       val watermarkBg = WaterMarkBg(this, list, 0, 13)
        mainImage.foreground = watermarkBg
    }
    private fun ymStatic() {
    }
    companion object {
        @JvmField
        val POSTURE_SAVE_DIR: String =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + "形象照"

        /**
         * Launches this activity with both extras; getData falls back to a default card when card
         * is null.
         */
        fun show(context: Context, card: Card?, path: String?) {
            val intent = Intent(context, PostureMakeActivityOld::class.java)
            intent.putExtra("card", card)
            intent.putExtra("path", path)
            context.startActivity(intent)
        }

        fun show(context: Context, path: String?) {
            val intent = Intent(context, PostureMakeActivityOld::class.java)
            intent.putExtra("path", path)
            context.startActivity(intent)
        }



        /**
         * Starts whichever activity class is passed, giving it only the path extra.
         */
        fun show(
            context: Context,
            path: String?,
            cla: Class<*>?
        ) {
            val intent = Intent(context, cla)
            intent.putExtra("path", path)
            context.startActivity(intent)
        }

        /**
         * Scans the saved file and, once the scanner returns its uri, also broadcasts
         * ACTION_MEDIA_SCANNER_SCAN_FILE for that uri.
         */
        private fun saveImageToGallery(context: Context, path: String?) {
            MediaScannerConnection.scanFile(
                context, arrayOf(
                    File(path).absolutePath
                ), null
            ) { s, uri ->
                val intent =
                    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = uri
                context.sendBroadcast(intent)
            }
        }
    }
}
