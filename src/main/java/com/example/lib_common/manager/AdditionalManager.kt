/*
 * Keeps app-wide account actions behind one lazily created shared instance: a switch that gates
 * photo uploads to cloud storage, and a usage-times deduction posted to the server. consumeCheck
 * retries consume until the server's JSON code is 200 and reports the result through a callback.
 * consume makes one blocking request and turns any failure into code 0.
 */
package com.example.lib_common.manager

import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.ll.module_baishanyun_ll.upload.BSUpload
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

class AdditionalManager private constructor(): CoroutineScope by MainScope() {
    companion object {
        private const val TAG = "AdditionalManager"
        /**
         * SYNCHRONIZED lazy gives concurrent first callers the same instance; instanceOf exposes
         * it to Java as a static.
         */
        val instance: AdditionalManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AdditionalManager()
        }
        @JvmStatic @JvmName("instanceOf") fun getInstance() = instance
    }

    var isEnableCloudFile:Boolean=false//是否开启云文件空间
        /**
         * Renamed for Java so it does not clash with setEnableCloudFile, which does the same
         * assignment.
         */
        @JvmName("putEnableCloudFile") set
    fun setEnableCloudFile(enable: Boolean) { isEnableCloudFile = enable }

    fun uploadPhoto(file: File){
        // Uploads only when the file is on disk and the switch is on; it starts off.
        if(file.exists()&&isEnableCloudFile){
            BSUpload.upload(file)
        }
    }

    suspend fun consumeCheck(goodsTime:Int,block: (Boolean) -> Unit={}) {

        try{
            // One attempt plus up to two retries: codes 500, 500, 200 give block(true) after three
            // requests, and three non-200 codes give block(false).
            var code=consume(goodsTime)
            for(index in 1..2){
                if(code!=200){
                    code=consume(goodsTime)
                }else{
                    break
                }
            }
            if(code==200){
                block(true)
            }else{
                block(false)
            }
            LogUtils.i("次数消费code=${code}")

        }catch (e:Throwable){
            e.printStackTrace()
            LogUtils.d("次数消费异常：${e.message}")
            block(false)
        }
    }

    /**
     * Blocks the calling thread; returns the JSON "code" field, 0 when it is missing, and 0 on any
     * exception such as a network failure or a non-JSON body.
     */
    private  fun consume(goodsTime:Int):Int{
        return try {
            val url = if (AppConfigInfo.APP_DEBUG) AppConfigInfo.BASE_DEBUG_URL + "times/decrease" else AppConfigInfo.BASE_RELEASE_URL + "times/decrease"
            val client = OkHttpClient.Builder()
                .build()
            val params = HashMap<String, Any?>()
            params["consumption_times"] = goodsTime
            // Sends Gson JSON such as {"consumption_times":3} labelled as multipart/form-data.
            val requestBody = GsonUtils.toJson(params).toRequestBody("multipart/form-data".toMediaType())

            val request = Request.Builder()
                .url(url)
                .addHeader("token", UserInfoUtils.getInstance().userInfoEntity.token)
                .post(requestBody).build()
            val call: Call =
                client.newCall(request)
            val response = call.execute()
            val responseStr = response.body!!.string()
            JSONObject(responseStr).optInt("code")
        } catch (e: Exception) {
            0
        }
    }

    class RetryInterceptor()  : Interceptor {
        private var countRetry = 0
        private val maxRetry=2

        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            try {
                var response = chain.proceed(request)
                // countRetry is a field, so the two-retry limit is shared by every call through
                // one interceptor instance.
                while (countRetry < maxRetry) {
                    countRetry++
                    val responseStr = response.body!!.string()
                    val code=JSONObject(responseStr).optInt("code")
                    Log.i(TAG, "次数消耗：code=${code},body=${responseStr}")
                    if(code==200){
                        Log.i(TAG, "次数消耗: 返回200")
                        return response//如果响应成功，直接返回
                    }
                    response = chain.proceed(request)
                    Log.i(TAG, "次数消耗: 重试次数countRetry=${countRetry}")
                    continue
                }
                return response
            } catch (e: Exception) {
                e.printStackTrace()
                // On any exception the request is sent once more and that response returned as is.
                return chain.proceed(request)
            }
        }
    }
}
