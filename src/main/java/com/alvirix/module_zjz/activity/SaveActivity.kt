/*
 * Shows a finished ID photo with its pixel and millimetre size, builds a composite bitmap from it
 * with TypeSettingLogic, and saves these images to app storage and the system gallery. Intent
 * extras supply the path, result, card and flag, and initView must call getIntentData first
 * because every later step dereferences card and result. Blocking work runs on Schedulers.io or a
 * plain thread: Glide's submit().get(), the PiCupClient requests and the file writes. Outcomes
 * come back on the main thread, where onMakeSuccess, onMakeFail and the dialogs are driven. The
 * batch methods share the mutable counters count, count_index_request and hadError to tell when a
 * batch is done and whether it failed, and every subscription goes into one CompositeDisposable
 * that onDestroy clears.
 */
package com.alvirix.module_zjz.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.example.lib_common.bean.Card
import com.example.lib_common.util.TypeSettingLogic
import com.alvirix.module_zjz.R
import com.alvirix.module_zjz.data.IdPhotoResult
import com.alvirix.module_zjz.data.DataProvider
import com.alvirix.module_zjz.picup.IdPhotoParameter
import com.alvirix.module_zjz.picup.PiCupClient
import com.alvirix.module_zjz.utils.ImageUtil
import com.alvirix.module_zjz.view.LoadingDialog
import com.alvirix.module_zjz.view.SixColorDialog
import com.gyf.immersionbar.ImmersionBar

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.ExecutionException

open class SaveActivity : BaseActivity() {
    /**
     * When true, the save paths also write the composed sheet (bmPaibai or each result's
     * printLayoutImage); initView sets it to true.
     */
    protected var savePaiBan = false
    protected var saveAllColor = false
    /**
     * Read from the "hadMake" extra and false when that extra is absent.
     */
    protected var hadMake = false

    //包含所有颜色的结果
    protected var mAll: MutableList<IdPhotoResult> = ArrayList()
    /**
     * Sheets built by makePaibans during showAllColor, one per successful result, in the order the
     * results arrive rather than in color order.
     */
    protected var mAlls : MutableList<Bitmap> = ArrayList()
    //当前选中结果
    protected var result: IdPhotoResult? = null

    //当前需要制作的卡片规格参数
    protected var card: Card? = null

    /**
     * Created on first use by showMakingDialog and reused afterwards.
     */
    var makingDialog: LoadingDialog? = null

    var iv_sample: ImageView? = null
    var mTvPaiban: TextView? = null
    var tv_physical_size: TextView? = null
    var tv_px_size: TextView? = null
    var iv_pai_ban: ImageView? = null
    var tv_no_pai_ban: TextView? = null
    /**
     * Counts the finished items of the current batch and is compared with count to detect the last
     * one; each batch resets it.
     */
    var count_index_request = 0
    /**
     * Size of the current batch: 6 in showAllColor, the list size in downloadAllColorImages.
     */
    var count=1
    /**
     * Holds the last sheet from makePaibans, while bmPaibai holds the sheet for the selected
     * result from makePaiban.
     */
    var bmPaibais: Bitmap? = null
    var bmPaibai: Bitmap? = null

    private var sixColorDialog: SixColorDialog? = null
    /**
     * Collects every Rx subscription so that onDestroy can dispose of them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Passes the live mAll list, so the dialog sees whatever results showAllColor has gathered so
     * far.
     */
    protected fun showSixColorDialog() {
        sixColorDialog =
            SixColorDialog(this, mAll)
        sixColorDialog!!.show()
    }

    /**
     * getIntentData runs first because card and result are dereferenced with !! below, so a
     * missing extra throws here.
     */
    protected fun initView() {
        getIntentData()
        findViewById<View>(R.id.iv_back).setOnClickListener { onBackPressed() }
        mTvPaiban = findViewById(R.id.tv_paiban)
        tv_physical_size = findViewById(R.id.tv_physical_size)
        tv_px_size = findViewById(R.id.tv_px_size)
        iv_sample = findViewById(R.id.iv_sample)
        iv_pai_ban = findViewById(R.id.iv_pai_ban)
        tv_no_pai_ban = findViewById(R.id.tv_no_pai_ban)

        // For example, a card of 295 by 413 px and 25 by 35 mm shows "295*413px" and "25*35mm".
        tv_px_size!!.text = String.format("%s*%spx", card!!.getwPx(), card!!.gethPx())
        tv_physical_size!!.text = String.format("%s*%smm", card!!.w, card!!.h)

        mTvPaiban!!.visibility = View.VISIBLE
        Glide.with(this@SaveActivity).asBitmap().load(result!!.data.idPhotoImage).into(iv_sample!!)
        // Glide's blocking fetch must run off the main thread; the sheet is shown once built.
        Thread {
            makePaiban(result!!.data.idPhotoImage, false)
            runOnUiThread { iv_pai_ban!!.setImageBitmap(bmPaibai) }
        }.start()
        savePaiBan = true
        tv_no_pai_ban!!.visibility = View.GONE

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        setContentView(R.layout.photo_id_activity_save)
        initView()
        // FLAG_SECURE makes the system treat the window as secure, so it is excluded from
        // screenshots and from non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription, so those observers receive no further callbacks after the
        // activity is destroyed.
        disposables.clear()
    }

    protected open fun getIntentData() {
        path = intent.getStringExtra("path")
        // The casts are nullable, so absent extras become null here and fail later at the !! uses.
        result = intent.getSerializableExtra("result") as IdPhotoResult?
        card = intent.getSerializableExtra("card") as Card?
        hadMake = intent.getBooleanExtra("hadMake", false)
    }

    /**
     * Local image path sent to PiCupClient.postIdPhoto for each color request.
     */
    protected var path: String? = null

    open fun getIntentData_2() {}
    /**
     * Error tally for the current batch; the save helpers add to it and each batch resets it
     * before it starts.
     */
    protected var hadError = 0
    /**
     * Blocks the calling thread on Glide's submit().get(), so callers here invoke it from
     * Schedulers.io.
     */
    protected fun downloadImage(url: String) {
        try {
            val bitmap = Glide.with(this@SaveActivity).asBitmap().load(url).submit().get()
            val fileName = "JPEG_down" + System.currentTimeMillis() + ".jpg"

            // 首先保存图片
            val appDir = File(MakeActivity.ZJZ_SAVE_DIR)
            // If the directory is missing and cannot be created, nothing is written and hadError
            // stays unchanged.
            if (appDir.exists() || appDir.mkdirs()) {
                val file = ImageUtil.saveBitmapFile(bitmap, File(appDir, fileName))
                // A file of 2 bytes or less counts as a failed write, but the gallery scan still
                // runs for it.
                if (!file.exists() || file.length() <= 2) {
                    hadError++
                }
                saveImageToGallery(this, file.absolutePath)
            }
        } catch (e: ExecutionException) {
            hadError++
            e.printStackTrace()
        } catch (e: InterruptedException) {
            hadError++
            e.printStackTrace()
        }
    }
    /**
     * Works like downloadImage but writes a bitmap already in memory, so nothing is fetched.
     */
    protected fun downloadImageall(bitmap: Bitmap) {
        try {
            val fileName = "JPEG_down" + System.currentTimeMillis() + ".jpg"

            // 首先保存图片
            val appDir = File(MakeActivity.ZJZ_SAVE_DIR)
            if (appDir.exists() || appDir.mkdirs()) {
                val file = ImageUtil.saveBitmapFile(bitmap, File(appDir, fileName))
                if (!file.exists() || file.length() <= 2) {
                    hadError++
                }
                saveImageToGallery(this, file.absolutePath)
            }
        } catch (e: ExecutionException) {
            hadError++
            e.printStackTrace()
        } catch (e: InterruptedException) {
            hadError++
            e.printStackTrace()
        }
    }
    /**
     * This and the following empty open methods do nothing in this class; a subclass may override
     * them.
     */
    protected open fun downloadImages(url: String) {

    }

    protected open fun downloadImagess(url: String) {

    }
    protected open fun downloadImagepai(url: String) {

    }
    protected open fun downloadImagepais(url: String) {

    }
    protected open fun downloadImagej(url: String) {

    }
    protected open fun downloadImagesix(url: String) {

    }
    protected open fun downloadAllColors(download: Boolean) {

    }
    /**
     * Returns without doing anything when download is false or mAll is empty, so
     * downloadAllColorImages is never given an empty list.
     */
    protected fun downloadAllColor(download: Boolean) {
        if (download) {
            if (mAll.size > 0) {
                downloadAllColorImages(mAll)
            }
        }
    }

    /**
     * Requests one ID photo for each color in DataProvider.getColorData through PiCupClient,
     * composes a sheet for each result, and reports the batch once the finished count reaches
     * count.
     */
    fun showAllColor() {
        showLoadingDialog()
        // The batch is reported when six requests have finished, counting successes and failures
        // alike.
        count=6
        hadError=0
        count_index_request=0
        // A new batch replaces the results of an earlier one.
        mAll.clear()
        mAlls.clear()
        Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            val list = DataProvider.getColorData()
            for (i in list.indices) {
                val parameter = IdPhotoParameter()
                // For example, "#FF0000" becomes "FF0000" before it is sent as both the background
                // and the print color.
                val color = list[i].getColor().replace("#", "")
                // The photo is requested at 300 dpi at the card's millimetre size, on a 150 by 210
                // mm print sheet.
                parameter.dpi = 300
                parameter.mmHeight = card!!.h
                parameter.mmWidth = card!!.w
                parameter.bgColor = color
                parameter.printBgColor = color
                parameter.printMmHeight = 210
                parameter.printMmWidth = 150
                PiCupClient.getInstance()
                    .postIdPhoto(this@SaveActivity, path, parameter, object : PiCupClient.Callback {
                        override fun onResult(idPhotoResult: IdPhotoResult) {
                            try {
                                mAll.add(idPhotoResult)
                                // makePaibans swallows its own exceptions, so this catch mostly
                                // guards the list add.
                                makePaibans(idPhotoResult.data.idPhotoImage, false)
                            } catch (e: Exception) {
                                hadError++
                                e.printStackTrace()
                            }
                            // Emits once the last of the batch has come back.
                            if (count == ++count_index_request) {
                                emitter.onNext(true)
                            }

                        }

                        override fun onFail(msg: String) {
                            count_index_request++
                            hadError++
                            if (count == count_index_request) {
                                // Only the last response decides the signal: if it fails the batch
                                // ends in onError even when the other five succeeded, and if it
                                // succeeds onNext fires and hadError decides.
                                emitter.onError(Exception("制作失败"))
                            }
                        }
                    })
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(aBoolean: Boolean) {
                    // With 6 requests, up to 2 failures still counts as success and only hides the
                    // loading dialog, while 3 or more calls onMakeFail.
                    if (hadError >= 3) {
                        onMakeFail()
                    } else {
                        hideLoadingDialog()

                    }
                }

                override fun onError(e: Throwable) {
                    onMakeFail()
                    hideLoadingDialog()
                }

                override fun onComplete() {}
            })
    }

    /**
     * Saves each result's photo, plus its printLayoutImage when savePaiBan is set, one after
     * another on the io thread.
     */
    private fun downloadAllColorImages(datas: List<IdPhotoResult?>) {
        count = datas.size
                hadError=0
                count_index_request=0
        Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            for (i in datas.indices) {
                val result = datas[i]
                // Incremented before the item is processed, so the check below fires right after
                // the last item, on the sixth pass for 6 results.
                count_index_request++
                    try {
                        if (result != null) {
                            downloadImage(result.data.idPhotoImage)
                            if (savePaiBan) {
                                downloadImage(result.data.printLayoutImage)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        hadError++
                    }
                // Fires once every item has been handled.
                if (count == count_index_request) {
                    emitter.onNext(true)
                }

            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(aBoolean: Boolean) {
                    // A single error anywhere in the batch makes the whole save report failure.
                    if (hadError > 0) {
                        onMakeFail()
                    } else {
                        onMakeSuccess(true)
                    }
                    dismissMakingDialog()
                }

                override fun onError(e: Throwable) {
                    onMakeFail()
                    dismissMakingDialog()
                }

                override fun onComplete() {}
            })
    }

    protected open fun downloadSimpleColors() {

    }

    /**
     * Saves the selected result's photo and, when savePaiBan is set, the sheet already held in
     * bmPaibai.
     */
    private fun downloadSimpleColor() {
        hadError=0
        Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            try {

                downloadImage(result!!.data.idPhotoImage)
                if (savePaiBan) {
                    // bmPaibai!! throws if the sheet from initView's thread is not ready or was
                    // never built; the catch below reports that through onError.
                    downloadImageall(bmPaibai!!)
                }
                // Emits false rather than an error when downloadImage only counted failures
                // without throwing.
                emitter.onNext(hadError <= 0)
            } catch (e: Exception) {
                e.printStackTrace()
                hadError++
                emitter.onError(e)
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
                override fun onNext(aBoolean: Boolean) {
                    if (aBoolean) {
                        onMakeSuccess(true)
                    } else {
                        onMakeFail()
                    }
                    dismissMakingDialog()
                }

                override fun onError(e: Throwable) {
                    onMakeFail()
                    dismissMakingDialog()
                }

                override fun onComplete() {}
            })
    }

    protected open fun saves() {
    }

    /**
     * The body is empty; the save paths call it with true.
     */
    protected fun onMakeSuccess(download: Boolean?) {
    }

    protected open fun onMakeFail() {
    }


    protected fun showMakingDialog() {
        if (makingDialog == null) {
            makingDialog = LoadingDialog(this)
        }
        makingDialog!!.show()
    }

    protected fun dismissMakingDialog() {
        if (makingDialog == null) {
            return
        }
        // Dismissal is posted 500 ms later through mTvPaiban, so initView must have run, and the
        // dialog stays visible briefly after the result is reported.
        mTvPaiban!!.postDelayed(Runnable { makingDialog!!.dismiss() }, 500)
    }


    /**
     * Builds the sheet for the selected result into bmPaibai and runs on the thread started in
     * initView because of the blocking Glide get.
     */
    private fun makePaiban(url: String, save: Boolean) {
        try {
            val bitmap =
                Glide.with(this@SaveActivity).asBitmap().load(url).submit().get()
            // A zero card dimension would be a divisor below, so composition is skipped and
            // bmPaibai keeps its previous value.
            if (card!!.h != 0 && card!!.w != 0) {
                val image = TypeSettingLogic()
                image.cardBitmap = bitmap
                // card.h / 10 turns millimetres into centimetres, so radio is pixels per
                // centimetre: a 413 px high image for a 35 mm card gives 413 / 3.5 = 118.
                image.radio = bitmap.height.toFloat() / (card!!.h / 10f)
                image.widthCard = card!!.w / 10f
                image.heightCard = card!!.h / 10f
                //排版行列
                bmPaibai = image[2, 4]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Composes the same way as makePaiban but stores into bmPaibais and appends to mAlls; a null
     * from TypeSettingLogic is not added.
     */
    fun makePaibans(url: String, save: Boolean) {
        try {
            val bitmap =
                Glide.with(this@SaveActivity).asBitmap().load(url).submit().get()
            if (card!!.h != 0 && card!!.w != 0) {
                val image = TypeSettingLogic()
                image.cardBitmap = bitmap
                image.radio = bitmap.height.toFloat() / (card!!.h / 10f)
                image.widthCard = card!!.w / 10f
                image.heightCard = card!!.h / 10f
                //排版行列
                bmPaibais = image[2, 4]
                if (bmPaibais == null) return
                mAlls.add(bmPaibais!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Launches cla with the extras that getIntentData reads; result and card travel as
         * Serializable extras.
         */
        fun show(context: Context, path: String?, result: IdPhotoResult?, card: Card?, hadMake: Boolean, cla: Class<*>?) {
            val intent = Intent(context, cla)
            intent.putExtra("path", path)
            intent.putExtra("result", result)
            intent.putExtra("card", card)
            intent.putExtra("hadMake", hadMake)
            context.startActivity(intent)
        }

        /**
         * Asks the media scanner to index an image file so it shows up in the gallery.
         *
         * @param context  available Context
         * @param path file path of image
         */
        fun saveImageToGallery(context: Context, path: String) {
            // notify system the media file changed
            MediaScannerConnection.scanFile(context, arrayOf(File(path).absolutePath), null
            ) { _, uri ->
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                // Runs once the scan completes and broadcasts the URI the scanner reported.
                mediaScanIntent.data = uri
                context.sendBroadcast(mediaScanIntent)
            }
        }
    }
}
