package com.alvirix.module_zjz

import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity
import com.zaltabex.libbasecoreui.jpeg
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import localserver.LocalServers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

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
