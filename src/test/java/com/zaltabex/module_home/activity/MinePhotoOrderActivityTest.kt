/*
 * Drives MinePhotoOrderActivity under Robolectric against orders that PhotoOrderManager writes to
 * disk. The helper order() creates each order before the activity is built, so the activity's
 * first load already sees them. The first test then switches tabs, opens a row and confirms a
 * delete. The second recreates the activity while the delete dialog is showing. The displayed list
 * is read from the adapter's currentList and polled with waitFor rather than read once, because it
 * does not change at the moment of the tab click.
 */
package com.zaltabex.module_home.activity

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvirix.module_zjz.data.LocalOrderBean
import com.alvirix.module_zjz.utils.PhotoOrderManager
import com.google.android.material.tabs.TabLayout
import com.zaltabex.libbasecoreui.waitFor
import com.zaltabex.module_home.R
import com.zaltabex.module_home.clickRow
import com.zaltabex.module_home.dialog.OrderDeleteDialog
import com.zaltabex.module_home.lastStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MinePhotoOrderActivityTest {
    /**
     * Writes one local order with type 2 for a posture order and type 1 otherwise, and passes the
     * same flag to generateOrder. It returns the order's directory so that a test can check a
     * delete removes it from disk.
     */
    private fun order(no: String, posture: Boolean): File {
        val dir = PhotoOrderManager.instance.createOrderDir(no)
        PhotoOrderManager.instance.generateOrder(LocalOrderBean().apply { orderNo = no; type = if (posture) 2 else 1 }, posture)
        return dir
    }

    /** Each tab lists its orders, a row opens its result screen, a delete after confirming removes the order. */
    @Test
    fun tabsListTheirOrders_rowOpensResult_deleteAfterConfirm() {
        val idDir = order("2026010100000011", false)
        order("2026010100000012", true)
        val act = Robolectric.buildActivity(MinePhotoOrderActivity::class.java).setup().get()
        val list = act.findViewById<RecyclerView>(R.id.rvOrder)
        fun shown() = act.adapterOrder.currentList.map { it.orderNo }
        // Each list must equal exactly one order. Tab 0 shows only the type-1 order and tab 1 only
        // the type-2 one. Returning to tab 0 proves the list is replaced on each switch rather
        // than added to.
        waitFor { shown() == listOf("2026010100000011") }
        act.findViewById<TabLayout>(R.id.tablayout).getTabAt(1)!!.select()
        waitFor { shown() == listOf("2026010100000012") }
        act.findViewById<TabLayout>(R.id.tablayout).getTabAt(0)!!.select()
        waitFor { shown() == listOf("2026010100000011") }

        // Tapping the row both starts IdPhotoBuyResultActivity and sets
        // PhotoOrderManager.curOrderBean to that row's order.
        clickRow(list, 0)
        assertEquals(IdPhotoBuyResultActivity::class.java.name, lastStarted(act)!!.component?.className)
        assertEquals("2026010100000011", PhotoOrderManager.instance.curOrderBean!!.orderNo)

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivDel).performClick()
        // Idling the main looper lets the dialog's fragment transaction commit before the fragment
        // manager is searched for it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = act.supportFragmentManager.fragments.first { it is OrderDeleteDialog } as OrderDeleteDialog
        dialog.requireView().findViewById<View>(R.id.tvConfirm).performClick()
        // After the confirm, the list must become empty and the directory returned by order() must
        // be gone from disk.
        waitFor { shown().isEmpty() }
        assertFalse(idDir.exists())
    }

    /** A rotation while the delete dialog is shown recreates the screen, and the dialog, left without its callback, closes. */
    @Test
    fun deleteDialog_recreated_closesItself() {
        val controller = Robolectric.buildActivity(MinePhotoOrderActivity::class.java).setup()
        // The dialog is shown with an empty callback. After recreate() and an idle looper, the
        // fragment manager must hold no OrderDeleteDialog.
        OrderDeleteDialog {}.show(controller.get().supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is OrderDeleteDialog })
    }
}
