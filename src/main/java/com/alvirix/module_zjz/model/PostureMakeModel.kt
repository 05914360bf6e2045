/*
 * Sends a local photo through a cloud body-segmentation service and publishes the resulting
 * cut-out as a Bitmap. getPosturePhoto first fetches access credentials through a callback, then
 * hands them to getPosture, which runs on the IO dispatcher. getPosture turns the image upright
 * with correctPhotoDegree, uploads it, reads the result image URL from the response and downloads
 * it with getBitmapFromUrl. Results go out through the three LiveData fields: the bitmap on
 * success, the original path on any failure, and a waiting flag set around the work. The base
 * class's showLoading/hideLoading cover only the credential fetch.
 */
package com.alvirix.module_zjz.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.aliyun.imageseg20191230.Client
import com.aliyun.imageseg20191230.models.SegmentBodyAdvanceRequest
import com.aliyun.teaopenapi.models.Config
import com.aliyun.teautil.models.RuntimeOptions
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.alvirix.module_zjz.utils.BitmapUtils
import com.alvirix.module_zjz.utils.FileUtil
import com.alvirix.module_zjz.utils.YmEventHelper
import com.sy.lib_secretkey.BaseCallBackListener
import com.sy.lib_secretkey.SecretKeyBean
import com.sy.lib_secretkey.SecretkeyUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

class PostureMakeModel : BaseViewModel2() {

    // 形象照不达标
    val ldaPostureUnqualified = MutableLiveData<String>()

    // 形象照
    val ldaPosturePhoto = MutableLiveData<Bitmap>()
    /**
     * Set true when segmentation starts and false on both its success and failure paths, separate
     * from the base-class loading state.
     */
    val ldaShowWaiting = MutableLiveData<Boolean>()

    private fun showWait(isShow : Boolean) {
        // postValue rather than setValue, because getPosture calls this from an IO-dispatcher
        // coroutine.
        ldaShowWaiting.postValue(isShow)
    }

    fun getPosturePhoto(path : String) {
        YmEventHelper.aliCount(BaseApplication.getApplication())
        showLoading()
        SecretkeyUtils.getSecretkeyList(object :BaseCallBackListener{
            override fun onSuccess(secretKeyBeans: MutableList<SecretKeyBean>) {
                hideLoading()
                // 格式为 keyId/keySecret
                val val_arr = secretKeyBeans[0].`val`.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                getPosture(val_arr[0],val_arr[1],path)
            }

            override fun onFailed(s: String) {
                hideLoading()
                LogUtils.d("形象照获取key失败")
                showToast("形象照检测失败~")
            }

            override fun onHandlerStart() {

            }


        })
    }

    // 获取形象照
    private fun getPosture(key_id: String, key_val: String, path : String)=viewModelScope.launch(Dispatchers.IO) {

        // Any exception from rotation, upload, or a response missing "data" or "imageURL" ends in
        // onFailure rather than escaping the coroutine.
        runCatching {
            showWait(true)
            // 判断图片是否旋转
            val correctPath = correctPhotoDegree(path)

            val config = Config()
            config.accessKeyId = key_id
            config.accessKeySecret = key_val
            config.type = "access_key"
            // 访问的域名
            config.regionId = "cn-shanghai"
            config.endpoint = "imageseg.cn-shanghai.aliyuncs.com"
            // Keeps the config's existing protocol unless the system property is set.
            config.protocol = System.getProperty("aliyun.protocol", config.protocol)

            // use closes the upload stream once the synchronous segmentation call returns.
            val response = FileInputStream(File(correctPath)).use {

                val request = SegmentBodyAdvanceRequest()
                // This SDK's SegmentBody is synchronous, so the response itself carries the result image URL.
                request.imageURLObject = it

                Client(config)
                    .segmentBodyAdvance(request, RuntimeOptions().setHttpProxy(System.getProperty("aliyun.proxy")))
            }
            // 返回值里包含图片url
            val responseJson = JSON.toJSONString(response.body)
            val dataJSONObject = JSONObject(responseJson).getJSONObject("data")
            val photoUrl = dataJSONObject.getString("imageURL")
            val bitmap = getBitmapFromUrl(photoUrl)
            // A null from getBitmapFromUrl is still posted here and counts as success.
            ldaPosturePhoto.postValue(bitmap)

        }.onFailure {
            showWait(false)
            // 形象照不达标界面
            ldaPostureUnqualified.postValue(path);
        }.onSuccess {
            showWait(false)
            hideLoading()
        }
    }

    // 根据图片路径判断是否需要旋转
    private suspend fun correctPhotoDegree(path: String) : String {
        var newPath = ""
        // A degree of 0 returns the input path untouched. Otherwise a rotated copy is written, for
        // example cacheDir/CompressCache/<millis>.jpg.
        val degree: Int = BitmapUtils.readPictureDegree(path)
        // 若图片角度不为0的话则旋转图片
        if (degree != 0) {
            try {
                val bitmap = BitmapFactory.decodeFile(path)
                val bm = BitmapUtils.rotaingImageView(degree, bitmap)
                val file = File(BaseApplication.getApplication().cacheDir.path + File.separator + "CompressCache")
                if (!file.exists()) {
                    // mkdir makes only this one level, relying on cacheDir already existing.
                    file.mkdir()
                }
                newPath = File(file.absolutePath,File.separator+System.currentTimeMillis()+".jpg" ).absolutePath
                FileUtil.saveBitmapToFile(bm,newPath)
            } catch (e: FileNotFoundException) {
                // If saving throws, newPath stays at its initial value, so opening it in
                // getPosture fails and takes the failure branch.
                e.printStackTrace()
            }
        }else {
            newPath = path
        }
        return newPath
    }

    // url转bitmap
    private suspend fun getBitmapFromUrl(url: String): Bitmap? {
        val client = OkHttpClient()
        val request: Request = Request.Builder().url(url).build()
        return try {
            // A missing body yields null, and decodeStream also returns null for undecodable
            // bytes. use closes the stream either way.
            client.newCall(request).execute().body?.byteStream()?.use {
                BitmapFactory.decodeStream(it)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }
}
