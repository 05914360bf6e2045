package com.alvirix.module_zjz

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.MessageSnapshotGate
import com.liulishuo.filedownloader.message.MessageSnapshotFlow
import com.liulishuo.filedownloader.services.FileDownloadService
import com.liulishuo.filedownloader.util.FileDownloadHelper
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity
import com.zaltabex.libbasecoreui.jpeg
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import localserver.LocalServers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/** Starts the server replacements and signs a new user in (not VIP, no times); returns the user's token. */
fun signIn(): String {
    LocalServers.start()
    val token = LocalServers.newUser()
    UserInfoUtils.getInstance().saveUserInfoToLocal(UserInfoEntity(token, null))
    return token
}

/** Puts a photo in the storage replacement and reports it to the server as the user's cloud file. */
fun cloudFile(token: String, name: String) {
    val url = System.getProperty("bs.public.url") + "an-static/ocr-file/" + name
    val client = OkHttpClient()
    client.newCall(Request.Builder().url(url).put(jpeg().toRequestBody("image/jpeg".toMediaType())).build()).execute().close()
    val report = AppConfigInfo.BASE_RELEASE_URL + "cloud/cloudStorage?file_name=$name&size=100&url=$url"
    client.newCall(Request.Builder().url(report).header("token", token).post(ByteArray(0).toRequestBody()).build()).execute().close()
}

/** Binds FileDownloader's service in this process for [app], dropping the binding, database and message flow an earlier test left. */
fun bindFileDownloader(app: Application) {
    if (FileDownloadHelper.getAppContext() != null) FileDownloader.getImpl().unBindService()
    FileDownloader.setupOnApplicationOnCreate(app)
    ShadowStatFs.registerStats(app.externalCacheDir, 1000, 1000, 1000)
    val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).create().get()
    // In one process the new service takes the message flow; the app side gets it back.
    MessageSnapshotFlow.getImpl().setReceiver(MessageSnapshotGate())
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, FileDownloadService.SeparateProcessService::class.java), service.onBind(Intent()))
}
