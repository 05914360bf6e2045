/*
 * Wraps a cloud-file HTTP API for the logged-in user: it reports uploaded files, fetches pages of
 * stored files, deletes one or many, and shares or downloads local images. Every request reads the
 * current user's token first and skips the call when it is missing or blank. Requests run with
 * blocking execute() calls, either in coroutines launched on the class's own scope or inside flows
 * moved to Dispatchers.IO. Responses arrive as raw strings, are parsed with JSONObject, and count
 * as successful only when "code" is 200. Errors are logged and become null or false rather than
 * reaching the caller.
 */
package com.ll.module_baishanyun_ll.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.lib_net.common.RetrofitUtils
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.ll.module_baishanyun_ll.api.CloudFileApi
import com.ll.module_baishanyun_ll.bean.CloudFileApiData
import com.ll.module_baishanyun_ll.bean.CloudFileBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File

/**
 * The class is its own coroutine scope backed by MainScope, so launch here runs on the main
 * dispatcher unless a dispatcher is passed in.
 */
class CloudFileUtil private constructor() : CoroutineScope by MainScope() {

    /**
     * Built on first use against the release base URL; the string builder makes responses raw
     * text, which the methods below hand to JSONObject.
     */
    private val api by lazy {
        RetrofitUtils.getRetrofitStringBuilder(AppConfigInfo.BASE_RELEASE_URL).build()
            .create(CloudFileApi::class.java)
    }

    companion object {
        /**
         * SYNCHRONIZED lazy creates exactly one instance even if several threads touch it first;
         * getInstance exposes it to Java as instanceOf.
         */
        val instance: CloudFileUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CloudFileUtil()
        }
        @JvmStatic @JvmName("instanceOf") fun getInstance() = instance
    }

    fun reportFile(fileName:String,size:Long,fileUrl:String){
        val token = UserInfoUtils.getInstance().userInfoEntity?.token ?: return
        if (token.isBlank()) {
            return
        }
        launch(Dispatchers.IO) {
            // Waits two seconds before sending; the caller gets no result, and success is only
            // logged.
            delay(2000)
            try {
                // A body that is not valid JSON makes JSONObject throw, which the catch below
                // absorbs.
                val resultStr = api.reportFile(token, fileName, size, fileUrl).execute().body().toString()
                LogUtils.d("resultStr=$resultStr")
                if (JSONObject(resultStr).optInt("code") == 200) {
                    LogUtils.d("文件上报成功")
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Cold flow: each collection fetches the page once on IO and emits the parsed data, or null on
     * any failure.
     */
    fun getCloudFile(page: Int) = flow<CloudFileApiData?> {
        emit(getCloudFile0(page))
    }.flowOn(Dispatchers.IO)

    suspend fun getCloudFile0(page: Int) :CloudFileApiData?{
        try {
            // A missing user entity or token throws here, and the catch turns that into a null
            // result.
            val token = UserInfoUtils.getInstance().userInfoEntity.token!!
            if (token.isBlank()) {
                return null
            }
            val result = api.getCloudFile(token, page).execute().body()
            val jsonObject = JSONObject(result)
            // With code 200 the "data" field is parsed by Gson; any other code shows a toast and
            // falls through to return null.
            if (jsonObject.optInt("code") == 200) {
                val data = GsonUtils.fromJson<CloudFileApiData>(
                    jsonObject.optString("data"),
                    GsonUtils.getType(CloudFileApiData::class.java)
                )
                LogUtils.d("照片总数：${data.count}")
                return data
            }else{
                ToastUtils.showShort("网络异常，请稍后重试")
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            LogUtils.d("获取云文件异常：${e.message}")
        }
        return null
    }

    /**
     * execute() blocks, so this runs on the caller's dispatcher; it returns true only for code
     * 200, and false for no token, other codes or exceptions.
     */
    suspend fun deleteCloudFile0(fileId:String):Boolean{
        val token = UserInfoUtils.getInstance().userInfoEntity?.token ?: ""
        if (token.isBlank()) {
            return false
        }
        try {
            val result = api.deleteCloudFile(token,fileId).execute().body()
            val jsonObject = JSONObject(result)
            val code=jsonObject.optInt("code")
            if (code == 200) {
                return true
            }else{
                LogUtils.d("删除云文件失败code=$code")
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            LogUtils.d("删除云文件异常：${e.message}")
        }
        return false
    }

    /**
     * Deletes the items one request at a time in list order; a failed item is only logged and the
     * loop moves on. With three items where the second returns 500, the third is still sent and
     * the flow emits true. An empty list sends nothing and emits true.
     */
    fun deleteCloudFiles(list:List<CloudFileBean>) = flow<Boolean> {
        val token = UserInfoUtils.getInstance().userInfoEntity?.token ?: ""
        if (token.isBlank()) {
            emit(false)
        } else {
            list.forEach {
                try {
                    val result = api.deleteCloudFile(token, it.id.toString()).execute().body()
                    val jsonObject = JSONObject(result)
                    val code = jsonObject.optInt("code")
                    if (code != 200) {
                        LogUtils.d("列表删除云文件code=$code")
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    LogUtils.d("删除云文件异常：${e.message}")
                }
            }
            emit(true)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 删除云文件
     */
    fun deleteCloudFile(fileId:String) = flow<Boolean> {
        val token = UserInfoUtils.getInstance().userInfoEntity?.token ?: ""
        if (token.isBlank()) {
            emit(false)
            // Ends the flow after emitting false, so no request is sent.
            return@flow
        }
        try {
            val result = api.deleteCloudFile(token,fileId).execute().body()
            val jsonObject = JSONObject(result)
            val code=jsonObject.optInt("code")
            // optInt gives 0 when "code" is absent, so such a response emits false.
            emit(code == 200)
        } catch (e: Throwable) {
            e.printStackTrace()
            LogUtils.d("删除云文件异常：${e.message}")
            emit(false)
        }
    }.flowOn(Dispatchers.IO)

    fun shareFile(context: Context,file:File){
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        // getUriForFile needs the file under a path configured for the provider with authority
        // packageName + ".fileprovider", and throws otherwise.
        intent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        )
        // NEW_TASK lets a non-Activity context start the chooser; the read grant lets the
        // receiving app open the content URI.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, "分享文件"))
    }

    fun download(url:String,callback: (Boolean, String) -> Unit){

        // Clears the downloader's stored task data before each new download.
        FileDownloader.getImpl().clearAllTaskData()

        // The target is a .jpg in the external cache, named with the current time in milliseconds.
        val cachePath = BaseApplication.getApplication().externalCacheDir!!.absolutePath + File.separator + System.currentTimeMillis() + ".jpg"
        FileDownloader.getImpl().create(url)
            .setPath(cachePath)
            .setListener(object : FileDownloadListener() {
                // Only completed and error reach the callback, both with the same path; every
                // other listener event is ignored.
                override fun completed(task: BaseDownloadTask) {
                    callback.invoke(true, cachePath)
                }
                override fun connected(
                    task: BaseDownloadTask,
                    etag: String?,
                    isContinue: Boolean,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                }
                override fun warn(task: BaseDownloadTask) {
                }
                override fun retry(
                    task: BaseDownloadTask,
                    ex: Throwable,
                    retryingTimes: Int,
                    soFarBytes: Int
                ) {
                }
                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                }
                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                }
                override fun blockComplete(task: BaseDownloadTask) {
                }
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    callback.invoke(false, cachePath)
                }
            })
            .start()
    }

}
