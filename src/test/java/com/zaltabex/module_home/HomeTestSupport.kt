package com.zaltabex.module_home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvirix.module_zjz.data.IdPhotoSizeUtil
import com.alvirix.module_zjz.utils.PhotoHelper
import com.alvirix.module_zjz.utils.PhotoSaveManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The app screen the activity started last (Robolectric hands the newest first; all are taken, pickers skipped). */
fun lastStarted(activity: Activity): Intent? =
    generateSequence { shadowOf(activity).nextStartedActivity }.toList().firstOrNull { it.component != null }

/** Lays the list out wide and tall enough for every row, then taps the row at [position]. */
fun clickRow(list: RecyclerView, position: Int) {
    list.measure(MeasureSpec.makeMeasureSpec(8000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(8000, MeasureSpec.EXACTLY))
    list.layout(0, 0, 8000, 8000)
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** The latest toast's text, also when utilcode's ToastUtils showed it in a view of its own. */
fun toastText(): String? = ShadowToast.getTextOfLatestToast()
    ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** The editor's result as MyMakeActivity leaves it: a one-inch cut-out on red, kept as the simple helper. */
fun madeIdPhoto(): PhotoHelper {
    val cutOut = Bitmap.createBitmap(295, 413, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.argb(0, 0, 0, 0)) }
    cutOut.setPixel(150, 200, Color.BLACK)
    val helper = PhotoHelper().apply {
        card = IdPhotoSizeUtil.getDefaultPhotoSize()
        emptyBgPhoto = cutOut
        bgColor = "#FF0000"
    }
    PhotoSaveManager.instance.reset()
    PhotoSaveManager.instance.simpleHelper = helper
    return helper
}
