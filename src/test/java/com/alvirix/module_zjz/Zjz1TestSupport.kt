package com.alvirix.module_zjz

import android.graphics.Bitmap
import android.graphics.Color
import com.zaltabex.libbasecoreui.BaseApplication
import java.io.File

/** A JPEG of a dark head and shoulders on a light backdrop (what the ID-photo replacement cuts out); without
 *  [person], the backdrop alone. */
fun portraitFile(person: Boolean = true): String {
    val w = 250
    val h = 350
    val px = IntArray(w * h) { i ->
        val x = i % w - 125f
        val y = i / w
        val head = x * x / (50f * 50f) + (y - 125f) * (y - 125f) / (65f * 65f) <= 1f
        if (person && (head || (y >= 190 && x in -95f..95f))) Color.rgb(90, 60, 40) else Color.rgb(230, 230, 230)
    }
    val bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { setPixels(px, 0, w, 0, 0, w, h) }
    return File(BaseApplication.getApplication().cacheDir, "portrait.jpg").apply {
        outputStream().use { bm.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    }.path
}
