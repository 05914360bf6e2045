package com.zaltabex.module_home

import com.google.gson.Gson
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import localserver.LocalServers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/** A new user of the server replacement with [times] save times, signed in here as the app stores a user; its token. */
fun signInWithTimes(times: Int): String {
    LocalServers.start()
    val token = LocalServers.newUser()
    if (times > 0) LocalServers.giveTimes(token, times)
    val json = OkHttpClient().newCall(Request.Builder().url(AppConfigInfo.BASE_RELEASE_URL + "users/getUserInfo")
        .header("token", token).build()).execute().body!!.string()
    val info = Gson().fromJson(JSONObject(json).getJSONObject("data").toString(), UserInfoEntity.UserInfoBean::class.java)
    UserInfoUtils.getInstance().saveUserInfoToLocal(UserInfoEntity(token, info))
    return token
}
