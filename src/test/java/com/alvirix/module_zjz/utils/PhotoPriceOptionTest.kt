/*
 * Robolectric tests for PhotoPriceOption. setGoodsAndPrice takes goods whose names combine parts
 * with "+", and updatePriceMode picks the goods for two flags and a list of checked PhotoHelper
 * entries. The first test checks the derived prices, the goods chosen for several combinations,
 * and the zero total when no goods matches. The second test runs under a German locale and checks
 * that fractions survive there.
 */
package com.alvirix.module_zjz.utils

import com.example.lib_common.bean.Goods
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PhotoPriceOptionTest {
    private fun goods(name: String, price: Float) = Goods("app", 1, "", "", null, null, 0, "", name, price, name.length,
        0, price, 0, price, "", 1, "", 0, 0, 1, 1)

    /**
     * Builds n PhotoHelper entries, each marked checked, standing for n dressed photos.
     */
    private fun dressed(n: Int) = List(n) { PhotoHelper().apply { checked = true } }

    /** The chosen options pick the goods whose price is the total; three dresses are billed as two. */
    @Test
    fun totalForOptions() {
        val option = PhotoPriceOption()
        option.setGoodsAndPrice(listOf(goods("单张", 4.9f), goods("单张+换装1", 9.9f), goods("单张+换装2", 12.9f),
            goods("单张+高清", 7.9f), goods("单张+多底色", 8.9f), goods("单张+高清+多底色", 11.9f),
            goods("单张+高清+多底色+换装2", 19.9f)))
        // 5 equals 9.9 − 4.9, the first dress goods minus the base goods. Likewise 3 equals 7.9 −
        // 4.9.
        assertEquals(5f, option.showPriceDressBase)
        assertEquals(3f, option.showPriceHd)

        option.updatePriceMode(false, false, null)
        assertEquals(4.9f, option.showPriceTotal)
        // Both flags with an empty list select the goods priced 11.9.
        option.updatePriceMode(true, true, emptyList())
        assertEquals(11.9f, option.showPriceTotal)
        option.updatePriceMode(false, false, dressed(1))
        assertEquals("单张+换装1", option.curGoods!!.goods_name)
        // Three checked entries select the goods ending in 换装2 at 19.9. getDressPhotoPrice gives
        // 10, which is 2 × 5: three dresses are billed as two at the dress base price.
        option.updatePriceMode(true, true, dressed(3))
        assertEquals("单张+高清+多底色+换装2", option.curGoods!!.goods_name)
        assertEquals(19.9f, option.showPriceTotal)
        assertEquals(10f, option.getDressPhotoPrice())
        // no goods for the combination: no goods, nothing to pay
        option.updatePriceMode(true, false, dressed(1))
        assertEquals(null, option.curGoods)
        assertEquals(0f, option.showPriceTotal)
    }

    /** Prices keep their fractions where the device writes decimals with a comma. */
    @Test
    fun commaDecimalLocale() {
        val locale = Locale.getDefault()
        // The default locale is switched and then restored in finally, so the other tests keep the
        // original locale.
        Locale.setDefault(Locale.GERMANY)
        try {
            val option = PhotoPriceOption()
            option.setGoodsAndPrice(listOf(goods("单张", 4.9f), goods("单张+换装1", 9.5f)))
            option.updatePriceMode(false, false, null)
            assertEquals(4.9f, option.showPriceTotal)
            // 4.6 equals 9.5 − 4.9, so the dress base keeps its fraction under the comma locale.
            assertEquals(4.6f, option.showPriceDressBase)
        } finally {
            Locale.setDefault(locale)
        }
    }
}
