/*
 * Extends the base photo-making screen with a list of dress variants, an ID-photo request and a
 * save flow that checks membership and remaining uses. getCard sends the photo path to PiCupClient
 * on an IO thread through an RxJava Observable. On success it loads the returned image with Glide,
 * stores it through keepPhoto, and refreshes both the adapter and ldaPickTip. listPhotoHelper is
 * shared by the adapter, the ldaPickTip observer and save(), and saveManager keeps one helper per
 * dress type. save() goes straight to free saving for members; otherwise it queries the user on IO
 * and opens the consumed-use or paid screen through the top-level helpers on the main thread.
 */
package com.zaltabex.module_home.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.lib_common.manager.AdditionalManager
import com.zaltabex.lib_net.common.RetrofitUtils
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity
import com.zaltabex.libbasecoreui.recycler.ViewBindAdapter
import com.zaltabex.libbasecoreui.recycler.bindAdapter
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_home.R
import com.google.gson.Gson
import com.alvirix.module_zjz.activity.CherryActivity
import com.alvirix.module_zjz.activity.MakeActivity
import com.alvirix.module_zjz.data.IdPhotoResult
import com.alvirix.module_zjz.databinding.ItemPhotoWithDressBinding
import com.alvirix.module_zjz.entity.ColorEntity
import com.alvirix.module_zjz.picup.IdPhotoParameter
import com.alvirix.module_zjz.picup.PiCupClient
import com.alvirix.module_zjz.utils.PhotoHelper
import com.alvirix.module_zjz.utils.PhotoSaveManager
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

class MyMakeActivity : MakeActivity() {

    /**
     * Null until initAdapterPhotoWithDress runs in onCreate, so the callbacks below rely on
     * onCreate having already run.
     */
    var adapterPhotoWithDress: ViewBindAdapter<PhotoHelper, ItemPhotoWithDressBinding>? = null

    /**
     * Return codes of createDir; getCard ignores the value it gets back.
     */
    val FLAG_SUCCESS = 1
    val FLAG_EXISTS = 2
    val FLAG_FAILED = 3

    /**
     * The adapter is given listPhotoHelper itself, so code that changes that list elsewhere only
     * shows up after notifyDataSetChanged.
     */
    private fun initAdapterPhotoWithDress() {
        if (rvPhotoWithDress == null) {
            rvPhotoWithDress = findViewById(R.id.rvPhotoWithDress)
        }
        adapterPhotoWithDress = rvPhotoWithDress!!.bindAdapter<PhotoHelper, ItemPhotoWithDressBinding> {
            onBindView { binding, data, position ->
                binding.ivSelect.visibility = if (data.select) View.VISIBLE else View.GONE
                Glide.with(binding.root).load(data.emptyBgPhoto).into(binding.ivPhoto)
                try {
                    // A nonzero bgPic resource wins over bgColor; a colour string that fails to
                    // parse is caught and leaves the previous background.
                    if (data.bgPic != 0) {
                        binding.ivPhotoBg.setBackgroundResource(data.bgPic)
                    } else {
                        binding.ivPhotoBg.setBackgroundColor(Color.parseColor(data.bgColor))
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                binding.ivRemove.setOnClickListener {
                    // Removing an item shrinks the list, updates the tip and drops that dress type
                    // from saveManager. With two items, one removal leaves size 1, so the tip
                    // reads "再选1件，送1件".
                    listPhotoHelper.removeAt(position)
                    adapterPhotoWithDress!!.notifyDataSetChanged()
                    ldaPickTip.postValue(listPhotoHelper.size)
                    saveManager.removeHelper(data.dressType)

                    // The preview falls back to the last remaining helper, or to simpleHelper once
                    // the list is empty, and repaints its background and image.
                    curHelper = if (listPhotoHelper.isEmpty()) saveManager.simpleHelper else listPhotoHelper.last()
                    curHelper.apply {
                        if (bgPic != 0) {
                            main_bit.setBackgroundResource(bgPic)
                        } else {
                            val color = Color.parseColor(bgColor)
                            main_bit.setBackgroundColor(color)
                        }
                    }
                    mainImage.setImageBitmap(curHelper.emptyBgPhoto, Matrix(), 1f, 2f)
                }
            }
            onItemClick { itemView, data, position ->
                listPhotoHelper.forEach {
                    it.select = false
                }
                data.select = !data.select
                adapterPhotoWithDress!!.notifyDataSetChanged()
                // The preview comes from the helper that saveManager keeps for this dress type,
                // not from the list item itself.
                curHelper = saveManager.getHelper(data.dressType)
                mainImage.setImageBitmap(curHelper.emptyBgPhoto, Matrix(), 1f, 2f)
                curHelper.apply {
                    if (bgPic != 0) {
                        main_bit.setBackgroundResource(bgPic)
                    } else {
                        val color = Color.parseColor(bgColor)
                        main_bit.setBackgroundColor(color)
                    }
                }
            }
        }
        adapterPhotoWithDress!!.submitList(listPhotoHelper)
    }

    /**
     * The observer is registered on first access, with this activity as lifecycle owner. The text
     * depends on the list size, and the visibility depends on the posted value. A value of 3 hides
     * ivChangeClothing and the tip and shows the list; a size of 3 gives empty text.
     */
    val ldaPickTip by lazy {
        MutableLiveData<Int>().apply {
            observe(this@MyMakeActivity) {
                val s = when (listPhotoHelper.size) {
                    0 -> "选2件，得3件"
                    1 -> "再选1件，送1件"
                    2 -> "已选2件获赠1件，再挑1件吧~"
                    else -> ""
                }
                ivChangeClothing.visibility = if (it == 0) View.VISIBLE else View.GONE
                llRvPhotoWithDress.visibility = if (it!! > 0) View.VISIBLE else View.GONE
                clPickTip.visibility = if (it >= 3) View.GONE else View.VISIBLE
                tvPickTip.text = s
            }
        }
    }

    /**
     * Set in getCard before the request and read in the Glide callback to key keepPhoto; it stays
     * empty when no dress was requested.
     */
    var curDress = ""

    /**
     * Obtained once from PhotoSaveManager.getInstance(), so helpers stored here outlive this
     * activity instance.
     */
    val saveManager: PhotoSaveManager by lazy { PhotoSaveManager.getInstance() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAdapterPhotoWithDress()
        LogUtils.d("是否是vip=${UserInfoUtils.getInstance().isVip}")
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Builds the request at 300 dpi, with the millimetre size taken from curCard and fixed print
     * dimensions.
     */
    private fun getParameter(filePath: String): IdPhotoParameter {
        val parameter: IdPhotoParameter = IdPhotoParameter()
        parameter.setBgColor("00000000")
        parameter.setDpi(300)
        parameter.setMmHeight(curCard.h)
        parameter.setMmWidth(curCard.w)
        parameter.printMmHeight = 210
        parameter.printMmWidth = 150
        parameter.printBgColor = "00000000"
        return parameter
    }

    /**
     * Shows the wait dialog and sends the extra user request before work moves to Schedulers.io.
     * The dialog is hidden in onComplete or onError.
     */
    override fun getCard(isHadMake:Boolean, type: String, position: Int) {
        showWaitDialog()
        createDir(ZJZ_SAVE_DIR)
        xiaohao()
        Observable.create(ObservableOnSubscribe<IdPhotoResult> { subscriber ->
            try {
                // Clears the previous result and dress, so a failed run does not reuse the last
                // run's values.
                imgResult = null
                curDress = ""
                val filePath =path
                val parameter: IdPhotoParameter = getParameter(filePath)
                //裙子种类
                if(isHadMake && !TextUtils.isEmpty(type)){
                    // The dress name is type plus the 1-based position; position 2 gives the
                    // suffix "3".
                    parameter.setDress(type + (position+1))
                    curDress = parameter.getDress()
                }
                PiCupClient.getInstance()
                    .postIdPhoto(
                        this@MyMakeActivity,
                        path, parameter,
                        object : PiCupClient.Callback {
                            override fun onResult(result: IdPhotoResult) {
                                // A nonzero code becomes an error carrying getErrMsg's text, and a
                                // null code is looked up as -1.
                                if (result.code != 0) return subscriber.onError(Exception(PiCupClient.getInstance().getErrMsg(result.code ?: -1)))
                                subscriber.onNext(result)
                                subscriber.onComplete()
                            }

                            override fun onFail(msg: String) {
                                subscriber.onError(Exception(msg))
                            }
                        }
                    )
            } catch (e: Exception) {
                // Exceptions thrown while building or sending the request reach onError instead of
                // escaping the Observable.
                e.printStackTrace()
                subscriber.onError(e)
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<IdPhotoResult> {
                override fun onSubscribe(d: Disposable) {}
                // Runs on the main thread. keepPhoto, the list refresh and the tip update happen
                // only once Glide delivers the bitmap, which can be after onComplete has hidden
                // the dialog.
                override fun onNext(idPhotoResult: IdPhotoResult) {
                    mPf.setVisibility(View.VISIBLE)
                    reSelect.setVisibility(View.GONE)
                    rePhoto.setVisibility(View.GONE)
                    curIdPhotoResult = idPhotoResult
                    val image: String = idPhotoResult.getData().getIdPhotoImage()
                    Glide.with(this@MyMakeActivity).asBitmap().load(image)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                mainImage.setImageBitmap(resource, Matrix(), 1f, 2f)
                                keepPhoto(resource, curDress)
                                adapterPhotoWithDress?.notifyDataSetChanged()
                                ldaPickTip.value = listPhotoHelper.size
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                    if(isHadMake){
                        // hadMake is set only when a dress was requested on a photo already made.
                        hadMake = true //制作过一次
                    }
                    onLoading = false
                }

                // On any failure this opens CherryActivity with curCard and path, then finishes
                // this screen; the visibility resets after finish still run.
                override fun onError(e: Throwable) {
                    hideWaitDialog()
                    onLoading = false
                    System.out.println(e.message)
                    CherryActivity.start(this@MyMakeActivity, 0, curCard, path, MyCherryActivity::class.java)
                    finish()
                    mPf.setVisibility(View.GONE)
                    reSelect.setVisibility(View.VISIBLE)
                    rePhoto.setVisibility(View.VISIBLE)
                }

                override fun onComplete() {
                    hideWaitDialog()
                }
            })
    }

    override fun save() {
        val hasSelectedHelper = saveManager.simpleHelper
        // Saving needs a generated photo in simpleHelper; without one the user is asked to make
        // the photo again.
        if(hasSelectedHelper == null || hasSelectedHelper.emptyBgPhoto == null){
            ToastUtils.showShort("请重新制作证件照")
            return
        }
        // Every helper gets the source path and is marked checked before the list is handed to
        // saveManager.
        listPhotoHelper.forEach {
            it.pathOrigin = path
            it.checked = true
        }
        saveManager.listPhotoHelper = listPhotoHelper
        // Only non-members with the pay switch on go through login and the remaining-uses check;
        // everyone else goes straight to SaveIdPhotoActivity.
        if (!UserInfoUtils.getInstance().isVip && SwitchKeyUtils.getPayStatus()) {
            //还未登录
            if (!UserInfoUtils.getInstance().isLogin) {
                ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation();
                return
            }
            //在子线程中查询用户信息
            lifecycleScope.launch(Dispatchers.IO) {
                // The dialog is shown on Main before the blocking user query runs on the IO
                // thread.
                withContext(Dispatchers.Main) {
                    prepareSave(this@MyMakeActivity)
                }
                val bean = getUserInfo()
                //用户有商品消耗次数后，进行消耗，并进入规定保存方式
                if (bean != null && bean.user_times != null && bean.user_times!!.times > 0) {
                    LogUtils.d("还有商品次数:${bean.user_times!!.times}，进行消耗并进入免费保存")
                    AdditionalManager.getInstance()
                        .consumeCheck(bean.user_times!!.times) {
                            launch(Dispatchers.Main) {
                                finishConsumedSave(this@MyMakeActivity)
                            }
                        }
                } else {
                    //商品次数消耗完后，用户为非会员
                    withContext(Dispatchers.Main) {
                        saveWithoutTimes(this@MyMakeActivity)
                    }
                }
            }
        } else {
            LogUtils.d("会员状态，进入免费保存")
            SaveIdPhotoActivity.start(this@MyMakeActivity)
        }
    }

    /**
     * 获取用户信息
     */
    private suspend fun getUserInfo(): UserInfoEntity.UserInfoBean? {
        // Runs the request synchronously, so it must be called off the main thread. Any failure,
        // whether network, missing body or JSON without "data", yields null.
        var bean: UserInfoEntity.UserInfoBean?
        try {
            val okHttpClient: OkHttpClient = RetrofitUtils.getOkHttpClient()
            val request = Request.Builder()
                .url(AppConfigInfo.BASE_RELEASE_URL + "users/getUserInfo")
                .addHeader("token", UserInfoUtils.getInstance().userInfoEntity.token)
                .build()
            val execute = okHttpClient.newCall(request).execute()
            val result = execute.body!!.string()
            //提取data
            val jsonObject = JSONObject(result).getJSONObject("data")
            bean = Gson().fromJson(jsonObject.toString(), UserInfoEntity.UserInfoBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            bean = null
        }
        return bean
    }

    /**
     * Sends the same user-info request asynchronously on a new client and closes the response
     * unread. It returns early when no user entity is stored.
     */
    private fun xiaohao() {
        if (UserInfoUtils.getInstance().userInfoEntity == null) {
            return
        }
        val url: String = AppConfigInfo.BASE_RELEASE_URL + "users/getUserInfo"
        val client = OkHttpClient()
        val request = Request.Builder().url(url).addHeader("token", UserInfoUtils.getInstance().userInfoEntity.token).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                response.close()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBgColorSelect(color: ColorEntity, pos: Int): Boolean {
        // The parent's handling runs first. The chosen colour and background picture are then
        // copied into simpleHelper so the list and later saves use them.
        val onBgColorSelect = super.onBgColorSelect(color, pos)
        saveManager.simpleHelper?.apply {
            bgColor = color.color
            bgPic = color.bgPic
        }
        adapterPhotoWithDress?.apply {
            notifyDataSetChanged()
        }
        return onBgColorSelect
    }

    /**
     * An existing path returns FLAG_EXISTS whether or not it is a directory. The added trailing
     * separator only appears in log text: "/a/b" is logged as "/a/b/".
     */
    fun createDir(dirPath: String): Int {
        val file = File(dirPath)
        if (file.exists()) {
            Log.w("TAG", "The directory [ $dirPath ] has already exists")
            return FLAG_EXISTS
        }
        var dir = dirPath
        if (!dir.endsWith(File.separator)) {
            dir = dir + File.separator
        }
        return if (file.mkdirs()) {
            Log.d("TAG", "create directory [ $dir ] success")
            FLAG_SUCCESS
        } else {
            Log.e("TAG", "create directory [ $dir ] failed")
            FLAG_FAILED
        }
    }

    /**
     * Tells the base screen which concrete camera screen to open.
     */
    override fun getCameraActivity(): Class<*> {
        return MyCameraActivity::class.java
    }

    override fun getMakeActivity(): Class<*> {
        return MyMakeActivity::class.java
    }

    /**
     * Made public so the top-level prepareSave can show the dialog from the save coroutine.
     */
    public override fun showWaitDialog() = super.showWaitDialog()
}

/**
 * Shows the wait dialog; save() calls it on Main before the user query.
 */
fun prepareSave(act: MyMakeActivity) = act.showWaitDialog()

/** 消耗次数后进入免费保存 */
fun finishConsumedSave(act: MyMakeActivity) {
    act.hideWaitDialog()
    SaveIdPhotoActivity.start(act)
}

/** 没有次数：进入付费保存 */
fun saveWithoutTimes(act: MyMakeActivity) {
    act.hideWaitDialog()
    BuyAndSaveActivity2.start(act)
}
