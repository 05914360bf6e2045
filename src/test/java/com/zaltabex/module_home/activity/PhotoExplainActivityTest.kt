/*
 * Builds PhotoExplainActivity and checks that its list holds four rows, that the first row's text
 * mentions 证件照, and that the back icon finishes it.
 */
package com.zaltabex.module_home.activity

import android.widget.TextView
import com.zaltabex.module_home.databinding.ActivityPhotoExplainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhotoExplainActivityTest {
    @Test
    fun showsTheExplanations_backCloses() {
        val act = Robolectric.buildActivity(PhotoExplainActivity::class.java).setup().get()
        val binding = ActivityPhotoExplainBinding.bind(act.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        val rv = binding.rvExplain
        // The RecyclerView is measured and laid out by hand at 1000×2000 so that its row views
        // exist before getChildAt is used.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        assertEquals(4, rv.adapter!!.itemCount)
        assertTrue((rv.getChildAt(0) as TextView).text.contains("证件照"))
        binding.ivBack.performClick()
        assertTrue(act.isFinishing)
    }
}
