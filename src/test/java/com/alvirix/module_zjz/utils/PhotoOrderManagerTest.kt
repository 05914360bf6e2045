/*
 * Robolectric test for PhotoOrderManager's order files. The order helper creates each order's
 * folder and then writes the bean with generateOrder, flagging it as portrait (type 2) or not
 * (type 1). The test writes three orders with distinct timestamps, checks the listings, updates
 * one order and reads the change back. Deleting an order removes its folder and returns true;
 * deleting it again returns false.
 */
package com.alvirix.module_zjz.utils

import com.alvirix.module_zjz.data.LocalOrderBean
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotoOrderManagerTest {

    private fun order(no: String, time: Long, posture: Boolean = false) = LocalOrderBean().apply {
        orderNo = no
        orderTimeStamp = time
        type = if (posture) 2 else 1
        PhotoOrderManager.getInstance().createOrderDir(no)
        PhotoOrderManager.getInstance().generateOrder(this, posture)
    }

    /** Orders are written to their folders, listed newest first (by kind), updated and deleted. */
    @Test
    fun localOrders() = runBlocking {
        val manager = PhotoOrderManager.getInstance()
        order("A1", 1000)
        order("B2", 3000)
        order("P3", 2000, posture = true)

        // The default listing holds only the non-portrait orders, newest first: B2 at 3000, then
        // A1 at 1000.
        assertEquals(listOf("B2", "A1"), manager.getOrders().first().map { it.orderNo })
        assertEquals(listOf("P3"), manager.getOrders(isPosture = true).first().map { it.orderNo })
        // With isAll, every kind is merged and sorted by timestamp: 3000, 2000, 1000.
        assertEquals(listOf("B2", "P3", "A1"), manager.getOrders(isAll = true).first().map { it.orderNo })

        // In a newest-first list, the last entry is the oldest order, A1.
        val a1 = manager.getOrders().first().last()
        a1.orderNoUpdate = "A1-paid"
        manager.updateOrder(a1)
        assertEquals("A1-paid", manager.getOrders().first().first { it.orderNo == "A1" }.orderNoUpdate)

        assertTrue(manager.deleteOrder("B2").first())
        assertFalse(File(manager.photoBaseDir, "B2").exists())
        assertEquals(listOf("A1"), manager.getOrders().first().map { it.orderNo })
        // A second delete of the same number finds nothing and returns false.
        assertFalse(manager.deleteOrder("B2").first())
    }
}
