package com.alvirix.module_zjz

import android.os.Looper
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import localserver.LocalServers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.time.Duration
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

/** Starts the server replacements and signs a new user in (not VIP, no times); returns the user's token. */
fun signIn(): String {
    LocalServers.start()
    val token = LocalServers.newUser()
    UserInfoUtils.getInstance().saveUserInfoToLocal(UserInfoEntity(token, null))
    return token
}

/** Runs the main looper (its clock too) until [done] holds, while background work (OkHttp, IO dispatchers) goes on; 30 s at most. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/** A JPEG "photo": a dark figure on a light backdrop (drawn on the JVM, so it holds real pixels). */
fun jpeg(): ByteArray {
    System.setProperty("java.awt.headless", "true")
    val img = BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB)
    val g = img.createGraphics()
    g.color = java.awt.Color(235, 235, 235)
    g.fillRect(0, 0, 120, 160)
    g.color = java.awt.Color(90, 60, 50)
    g.fillOval(35, 20, 50, 60)
    g.fillRect(20, 80, 80, 80)
    g.dispose()
    return ByteArrayOutputStream().also { ImageIO.write(img, "jpg", it) }.toByteArray()
}

/** A small JPEG photo in the app's cache folder. */
fun photoFile(): String = File(BaseApplication.getApplication().cacheDir, "photo.jpg").apply { writeBytes(jpeg()) }.path

/** Puts a photo in the storage replacement and reports it to the server as the user's cloud file. */
fun cloudFile(token: String, name: String) {
    val url = System.getProperty("bs.public.url") + "an-static/ocr-file/" + name
    val client = OkHttpClient()
    client.newCall(Request.Builder().url(url).put(jpeg().toRequestBody("image/jpeg".toMediaType())).build()).execute().close()
    val report = AppConfigInfo.BASE_RELEASE_URL + "cloud/cloudStorage?file_name=$name&size=100&url=$url"
    client.newCall(Request.Builder().url(report).header("token", token).post(ByteArray(0).toRequestBody()).build()).execute().close()
}
