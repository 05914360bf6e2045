package com.zaltabex.libbasecoreui.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewBindAdapterTest {
    class RowBinding(private val root: TextView) : ViewBinding {
        override fun getRoot() = root
        val text get() = root

        companion object {
            @JvmStatic
            fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = RowBinding(TextView(inflater.context))
        }
    }

    private fun RecyclerView.layoutNow() {
        measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 500, 2000)
    }

    @Test
    fun rowsAreBoundWithTheirItemAndPosition_andATapReportsItsRow() {
        val rv = RecyclerView(RuntimeEnvironment.getApplication())
        val clicks = mutableListOf<Pair<String, Int>>()
        val holders = mutableListOf<Int>()
        val items = mutableListOf("a", "b", "c")
        val adapter = rv.bindAdapter<String, RowBinding> {
            onBindView { b, item, pos -> b.text.text = "$pos:$item" }
            onBindView2 { holder, _, _ -> holders.add(holder.bindingAdapterPosition) }
            onItemClick { _, item, pos -> clicks.add(item to pos) }
        }
        adapter.submitList(items)
        rv.layoutNow()
        assertEquals(listOf("0:a", "1:b", "2:c"), (0 until rv.childCount).map { (rv.getChildAt(it) as TextView).text.toString() })
        assertEquals(listOf(0, 1, 2), holders)

        rv.getChildAt(2).performClick()
        assertEquals(listOf("c" to 2), clicks)

        // the callers change the list in place, resubmit it and refresh
        items.removeAt(0)
        adapter.submitList(items)
        adapter.notifyDataSetChanged()
        rv.layoutNow()
        rv.getChildAt(0).performClick()
        assertEquals("b" to 0, clicks.last())
        assertEquals("0:b", (rv.getChildAt(0) as TextView).text.toString())
    }
}
