package com.alvirix.module_zjz.data

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdPhotoSizeUtilTest {

    /** A category's sizes come from size_all.json; every tab has sizes; an unknown category gives none. */
    @Test
    fun sizeCatalogue() = runBlocking {
        val ids = IdPhotoSizeUtil.getClassifySize(IdPhotoSizeUtil.CERTIFICATE).first()
        val idCard = ids.first { it.name == "身份证" }
        assertEquals(listOf(358, 441, 26, 32), listOf(idCard.wPx, idCard.hPx, idCard.w, idCard.h))

        val tabs = IdPhotoSizeUtil.getClassifyList()
        assertEquals(13, tabs.size)
        tabs.indices.forEach { assertTrue(tabs[it].name, IdPhotoSizeUtil.getTypeListSync(it).isNotEmpty()) }
        assertEquals(tabs.map { it.name }, IdPhotoSizeUtil.getTypeNameList())

        assertTrue(IdPhotoSizeUtil.getClassifySize("没有这类").first().isEmpty())
    }

    /** A tab asking for its sizes while initData's thread is filling the map waits for them. */
    @Test
    fun sizesAskedForDuringTheBackgroundLoad() {
        repeat(20) {
            IdPhotoSizeUtil.mapClassifySize.clear()
            IdPhotoSizeUtil.initData()
            while (IdPhotoSizeUtil.mapClassifySize.isEmpty()) Thread.yield()
            assertTrue(IdPhotoSizeUtil.getTypeListSync(IdPhotoSizeUtil.getTypeNameList().size - 1).isNotEmpty())
        }
    }
}
