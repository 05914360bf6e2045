/*
 * Drives HomeFragment2 inside a bare AppCompatActivity under Robolectric and checks it through its
 * views, its adapterSize list and the intents it starts. Sizes come from IdPhotoSizeUtil, whose
 * mapClassifySize map is shared by every test in the run. A test that writes into that map relies
 * on the @After hook to empty it again.
 */
package com.zaltabex.module_home.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alvirix.module_zjz.data.IdPhotoSizeUtil
import com.example.lib_common.bean.Card
import com.zaltabex.libbasecoreui.waitFor
import com.zaltabex.module_home.R
import com.zaltabex.module_home.activity.DescActivity
import com.zaltabex.module_home.clickRow
import com.zaltabex.module_home.lastStarted
import com.zaltabex.module_home.toastText
import com.youth.banner.Banner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeFragment2Test {
    /**
     * Runs after each test, so the empty "IT" entry the first test puts in the shared map is gone
     * before the next test reads sizes.
     */
    @After
    fun reloadSizes() = IdPhotoSizeUtil.mapClassifySize.clear()

    /** A category fills the size list, a size opens DescActivity with its card, an empty category only says so. */
    @Test
    fun category_fillsSizes_sizeOpensDesc_emptyCategoryToasts() {
        val act = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val home = HomeFragment2()
        act.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val classify = home.requireView().findViewById<RecyclerView>(R.id.rvClassify)
        // The expected list is the same lookup done synchronously, so the test waits only until
        // the adapter has been filled, not for any fixed content.
        waitFor { home.adapterSize.currentList == IdPhotoSizeUtil.getTypeListSync("常用寸照") }

        // Row 2 of the category list is expected to be the "职业" category looked up on the next
        // line.
        clickRow(classify, 2)
        val jobs = IdPhotoSizeUtil.getTypeListSync("职业")
        waitFor { home.adapterSize.currentList == jobs }

        // Row 1 of the size list, so the started intent must carry jobs[1] as its card.
        clickRow(home.requireView().findViewById(R.id.rvSize), 1)
        val desc = lastStarted(act)!!
        assertEquals(DescActivity::class.java.name, desc.component?.className)
        assertEquals("ZhengJianZhao", desc.getStringExtra("type"))
        assertEquals(jobs[1].name, (desc.getSerializableExtra("card") as Card).name)

        // Row 10 is expected to be labelled "IT"; giving it an empty list sends the click down the
        // empty-category path, and the toast text only matches if the names agree.
        IdPhotoSizeUtil.mapClassifySize["IT"] = emptyList()
        clickRow(classify, 10)
        waitFor { toastText() == "没有IT的尺寸" }
        // An empty category leaves the size list on the previous category's sizes instead of
        // clearing it.
        assertEquals(jobs, home.adapterSize.currentList)
    }

    /** Back from the back stack the view is made again, and the banner keeps its two images. */
    @Test
    fun banner_keepsTwoImages_whenViewRecreated() {
        val act = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val home = HomeFragment2()
        act.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // Detach and then attach destroys and recreates the fragment's view while the fragment
        // instance stays, which is the path the banner data must survive.
        act.supportFragmentManager.beginTransaction().detach(home).commitNow()
        act.supportFragmentManager.beginTransaction().attach(home).commitNow()
        // realCount counts the banner's data items, so anything but 2 means the images were lost
        // or set twice when the view came back.
        assertEquals(2, home.requireView().findViewById<Banner<*, *>>(R.id.home_banner).realCount)
    }
}
