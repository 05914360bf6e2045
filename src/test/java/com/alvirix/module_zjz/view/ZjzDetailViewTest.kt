/*
 * Robolectric tests for the size picker. SizePopView is shown on a bare Activity, and the test
 * reaches its tab bar, pager and ZjzDetailView through the content view. Clicking tab 3 moves the
 * pager, and setting the pager to page 5 selects tab 5. The size row must show the card's text,
 * and clicking it must hand the same Card object to the listener. The second test builds
 * ZjzDetailView with 3 as its last argument and expects it to start on tab 3 and page 3.
 */
package com.alvirix.module_zjz.view

import android.app.Activity
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alvirix.module_zjz.R
import com.alvirix.module_zjz.data.IdPhotoSizeUtil
import com.alvirix.module_zjz.view.tab.top.HiTabTopLayout
import com.example.lib_common.bean.Card
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZjzDetailViewTest {

    @Test
    fun tabsFollowThePager_andASizePickReachesTheListener() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        var picked: Card? = null
        val pop = SizePopView(act, object : ZjzDetailView.DetailItemClickListener {
            override fun onItemClick(card: Card) {
                picked = card
            }
        })
        pop.showAtLocation(act.window.decorView, Gravity.BOTTOM, 0, 0)
        // Idling the main looper lets the popup lay out, so the tab bar has its children and a
        // selected tab.
        shadowOf(Looper.getMainLooper()).idle()
        val root = pop.contentView
        val tabs = root.findViewById<HiTabTopLayout>(R.id.zjz_detail_toptap)
        val pager = root.findViewById<ViewPager>(R.id.zjz_detail_vp)
        val detail = root.findViewById<ZjzDetailView>(R.id.zjz_detail_view)
        assertSame(detail.tabList[0], tabs.selectedInfo)

        (tabs.getChildAt(0) as ViewGroup).getChildAt(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, pager.currentItem)
        pager.currentItem = 5
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(detail.tabList[5], tabs.selectedInfo)

        val cards = IdPhotoSizeUtil.getTypeListSync(5)
        // The pager keeps only some pages as children, in no guaranteed order, so the page is
        // found by the name in its first row.
        val page = (0 until pager.childCount).map { pager.getChildAt(it) as RecyclerView }
            .first { (it.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvSizeName)?.text) == cards[0].name }
        val row = page.findViewHolderForAdapterPosition(0)!!.itemView
        // For example, a card of 26 by 32 mm and 358 by 441 px reads "26x32mm | 358x441px |
        // 300dpi".
        assertEquals("${cards[0].w}x${cards[0].h}mm | ${cards[0].wPx}x${cards[0].hPx}px | 300dpi", row.findViewById<TextView>(R.id.tvSize).text)
        row.performClick()
        // assertSame requires the listener to get the same Card instance from the list, not an
        // equal copy.
        assertSame(cards[0], picked)
    }

    @Test
    fun defaultTabOpensItsPage() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        val detail = ZjzDetailView(act, null, 0, 3)
        assertSame(detail.tabList[3], detail.findViewById<HiTabTopLayout>(R.id.zjz_detail_toptap).selectedInfo)
        assertEquals(3, detail.findViewById<ViewPager>(R.id.zjz_detail_vp).currentItem)
    }
}
