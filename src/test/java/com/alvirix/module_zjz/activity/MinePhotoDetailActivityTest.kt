package com.alvirix.module_zjz.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvirix.module_zjz.R
import com.alvirix.module_zjz.adapter.MinePhotosAdapter2
import com.alvirix.module_zjz.cloudFile
import com.alvirix.module_zjz.signIn
import com.ll.module_baishanyun_ll.bean.CloudFileBean
import com.zaltabex.libbasecoreui.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MinePhotoDetailActivityTest {

    @Test
    fun delete_handsIndexBack_andTheListDropsIt() {
        val token = signIn()
        listOf("photo_1.jpg", "photo_2.jpg").forEach { cloudFile(token, it) }
        val list = Robolectric.buildActivity(MinePhotosActivity::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rvPhotos)
        val adapter = rv.adapter as MinePhotosAdapter2
        waitFor { adapter.data.size == 2 && rv.findViewHolderForAdapterPosition(1) != null }

        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val open = shadowOf(list).nextStartedActivityForResult
        assertEquals(100, open.requestCode)
        val detail = Robolectric.buildActivity(MinePhotoDetailActivity::class.java, open.intent).setup().get()
        detail.findViewById<View>(R.id.ivDel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvTipsConfirm).performClick()
        waitFor { detail.isFinishing }
        val result = shadowOf(detail)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(1, result.resultIntent.getIntExtra("key_index", -1))

        shadowOf(list).receiveResult(open.intent, result.resultCode, result.resultIntent)
        assertEquals(listOf("photo_2.jpg"), adapter.data.map { it.file_name })
    }
}
