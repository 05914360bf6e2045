package com.zaltabex.module_home

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import localserver.LocalServers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.File

/** Every TextView text under [v], in layout order. */
fun texts(v: View): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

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

/** A small JPEG photo (a dark figure on a light ground) under the app's cache folder. */
fun photoFile(name: String = "photo.jpg"): File {
    val bm = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(235, 235, 235)) }
    for (x in 15 until 45) for (y in 15 until 80) bm.setPixel(x, y, Color.rgb(90, 60, 50))
    return File(BaseApplication.getApplication().cacheDir, name).apply { outputStream().use { bm.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
}
