/*
 * Checks that PosturePhotoActivity's four size tiles and its guide icon open the right screens,
 * using the cards from DataProvider.getListPosture().
 */
package com.zaltabex.module_home.activity

import com.alvirix.module_zjz.data.DataProvider
import com.example.lib_common.bean.Card
import com.zaltabex.libbasecoreui.texts
import com.zaltabex.module_home.R
import com.zaltabex.module_home.lastStarted
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PosturePhotoActivityTest {
    /** The four portrait sizes, each labelled with its size, open DescActivity with their cards; the guide opens the tips. */
    @Test
    fun fourSizes_openDesc_guideOpensTips() {
        val act = Robolectric.buildActivity(PosturePhotoActivity::class.java).setup().get()
        val cards = DataProvider.getListPosture()
        // The tiles do not follow list order: iv1 maps to card index 1, iv2 to 0, iv3 to 2 and iv4
        // to 3. Each click must start DescActivity with type XingXiangZhao and that card. The
        // tile's parent must show only that card's name.
        listOf(R.id.iv1 to 1, R.id.iv2 to 0, R.id.iv3 to 2, R.id.iv4 to 3).forEach { (id, index) ->
            act.findViewById<android.view.View>(id).performClick()
            val desc = lastStarted(act)!!
            assertEquals(DescActivity::class.java.name, desc.component?.className)
            assertEquals("XingXiangZhao", desc.getStringExtra("type"))
            assertEquals(cards[index].name, (desc.getSerializableExtra("card") as Card).name)
            assertEquals(listOf(cards[index].name), texts(act.findViewById<android.view.View>(id).parent as android.view.View))
        }
        act.findViewById<android.view.View>(R.id.ivGuide).performClick()
        assertEquals(SkillActivity::class.java.name, lastStarted(act)!!.component?.className)
    }
}
