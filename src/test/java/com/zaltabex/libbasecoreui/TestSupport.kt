package com.zaltabex.libbasecoreui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** Runs the main looper (its clock too) until [done] holds, while other threads (OkHttp, IO dispatchers, the local servers) work; 30 s at most. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/** A JPEG "photo": a dark figure on a light backdrop, or without [person] the backdrop alone (java.awt: Robolectric's Canvas draws nothing). */
fun jpeg(person: Boolean = true): ByteArray {
    System.setProperty("java.awt.headless", "true")
    val img = BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB)
    val g = img.createGraphics()
    g.color = Color(235, 235, 235)
    g.fillRect(0, 0, 120, 160)
    g.color = Color(90, 60, 50)
    if (person) g.fillOval(35, 20, 50, 60)
    if (person) g.fillRect(20, 80, 80, 80)
    g.dispose()
    return ByteArrayOutputStream().also { ImageIO.write(img, "jpg", it) }.toByteArray()
}

/** The [jpeg] photo written to [name] in the app's cache folder; its path. */
@JvmOverloads
fun photoFile(name: String = "photo.jpg", person: Boolean = true): String =
    File(BaseApplication.getApplication().cacheDir, name).apply { writeBytes(jpeg(person)) }.path

/** Every text shown under [v] (visible, not blank), in layout order. */
fun texts(v: View): List<String> = when {
    v.visibility != View.VISIBLE -> emptyList()
    v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}
