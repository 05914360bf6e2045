/*
 * Opens ZjzDetailActivity with index 2. It checks that the ViewPager and the HiTabTopLayout both
 * land on that tab, then that the page for that category's sizes opens DescActivity.
 */
package com.zaltabex.module_home.activity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alvirix.module_zjz.data.IdPhotoSizeUtil
import com.alvirix.module_zjz.view.tab.top.HiTabTopLayout
import com.example.lib_common.bean.Card
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.waitFor
import com.zaltabex.module_home.R
import com.zaltabex.module_home.clickRow
import com.zaltabex.module_home.lastStarted
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZjzDetailActivityTest {
    /** The catalogue opens on the asked tab, its page lists that category's sizes, a size opens DescActivity. */
    @Test
    fun opensOnAskedTab_sizeOpensDesc() {
        val intent = Intent(BaseApplication.getApplication(), ZjzDetailActivity::class.java).putExtra("index", 2)
        val act = Robolectric.buildActivity(ZjzDetailActivity::class.java, intent).setup().get()
        val pager = act.findViewById<ViewPager>(R.id.zjz_detail_vp)
        assertEquals(2, pager.currentItem)
        assertEquals("职业", act.findViewById<HiTabTopLayout>(R.id.zjz_detail_toptap).selectedInfo.name)

        val sizes = IdPhotoSizeUtil.getTypeListSync("职业")
        lateinit var page: RecyclerView
        // The page is found by its content, not its position. Pager children are scanned until one
        // has a DetailAdapter whose itemList equals getTypeListSync for the same category, because
        // the pager can also hold neighbouring pages.
        waitFor {
            (0 until pager.childCount).map { pager.getChildAt(it) as RecyclerView }
                .firstOrNull { (it.adapter as? ZjzDetailActivity.DetailAdapter)?.itemList == sizes }?.also { page = it } != null
        }
        clickRow(page, 0)
        val desc = lastStarted(act)!!
        assertEquals(DescActivity::class.java.name, desc.component?.className)
        // A catalogue size is sent with type ZhengJianZhao and the first size's card.
        assertEquals("ZhengJianZhao", desc.getStringExtra("type"))
        assertEquals(sizes[0].name, (desc.getSerializableExtra("card") as Card).name)
    }
}
