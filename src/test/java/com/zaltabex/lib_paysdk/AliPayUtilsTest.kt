package com.zaltabex.lib_paysdk

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AliPayUtilsTest {
    @Test
    fun payment_answersOnTheMainThread_unpaidByTheBillingStandIn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var result: AliPayResult? = null
        var onMain = false
        AliPayUtils.getInstance().pay(activity, "order=1", true) {
            onMain = Looper.myLooper() == Looper.getMainLooper()
            result = it
        }
        val end = System.currentTimeMillis() + 5000
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(true, onMain)
        assertNotEquals("9000", result!!.resultStatus)
    }
}
