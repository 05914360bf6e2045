/*
 * Tests makeArrangePhoto on a red one-inch photo. The sheet's size comes from the card's pixels
 * per centimetre, eight copies sit at evenly gapped spots, the corner stays white, and a card with
 * zero millimetre width gives null.
 */
package com.example.lib_common.util

import android.graphics.Bitmap
import android.graphics.Color
import com.example.lib_common.bean.Card
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhotoSaveUtilTest {

    /** A one-inch photo laid out 2 x 4 on the 15.2 x 10.7 cm sheet, white between the copies. */
    @Test
    fun printSheet() {
        val photo = Bitmap.createBitmap(295, 413, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val sheet = PhotoSaveUtil.makeArrangePhoto(photo, Card("一寸", 295, 413, 25, 35))!!
        // Pixels per centimetre from 413 px over 35 mm, 118, so the sheet is 15.2 × 118 = 1793 px
        // wide and 10.7 × 118 = 1262 px tall.
        val radio = 413 / 3.5f
        assertEquals((15.2f * radio).toInt(), sheet.width)
        assertEquals((10.7f * radio).toInt(), sheet.height)
        // gaps: (15.2 - 4 * 2.5) / 5 = 1.04 cm across, (10.7 - 2 * 3.5) / 3 = 1.2333 cm down
        val reds = (0 until 4).flatMap { c -> (0 until 2).map { r -> c to r } }.count { (c, r) ->
            val x = ((1.04f * (c + 1) + 2.5f * c + 1.25f) * radio).toInt()
            // Probes each copy's centre: gaps before it, copies before it, plus half a copy;
            // column 0 lands at 2.29 cm, 270 px.
            val y = ((1.2333f * (r + 1) + 3.5f * r + 1.75f) * radio).toInt()
            sheet.getPixel(x, y) == Color.RED
        }
        assertEquals(8, reds)
        assertEquals(Color.WHITE, sheet.getPixel((0.5f * radio).toInt(), (0.5f * radio).toInt()))

        assertNull(PhotoSaveUtil.makeArrangePhoto(photo, Card("无", 295, 413, 0, 35)))
    }
}
