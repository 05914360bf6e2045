/*
 * An abstract activity base that takes payment for the current photo order. goPay opens a dialog
 * for the order's goods and passes the chosen pay type to a PayManager, whose callback receives
 * the payment state. On success the order is marked paid and takes the returned order number. A
 * consumption check then runs on the IO dispatcher, the order is saved through PhotoOrderManager
 * if the check passes, and the subclass's onPaySuccess runs. On failure a toast is shown and
 * onPayFail runs. The manager's event bus is registered in onCreate and unregistered in onDestroy.
 */
package com.alvirix.module_zjz.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.manager.AdditionalManager
import com.example.lib_common.manager.PayManager
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.alvirix.module_zjz.dialog.PayChooseDialog
import com.alvirix.module_zjz.utils.JumUtil
import com.alvirix.module_zjz.utils.PhotoOrderManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseBuyResultActivity<V : BaseViewModel2, B : ViewBinding> : BaseViewModelActivity2<V, B>() {

    /**
     * Read once on first access, so a later change to PhotoOrderManager's current order is not
     * seen by this activity.
     */
    protected val curOrder by lazy { PhotoOrderManager.getInstance().curOrderBean }

    abstract fun onPaySuccess()
    abstract fun onPayFail()

    /**
     * Lazy, so the manager is first built in onCreate, when registerEventBus touches it.
     */
    private val payManager by lazy {
        PayManager(
            this
        ) { payState, preOrder ->
            when (payState) {
                PayManager.PayState.WECHAT_PAY_SUCCESS,
                PayManager.PayState.ALI_PAY_SUCCESS -> {

                    // Runs in lifecycleScope, so the work is cancelled if the activity is
                    // destroyed first.
                    lifecycleScope.launch {
                        // With no current order nothing happens, not even onPaySuccess.
                        curOrder?.let { localOrderBean ->
                            localOrderBean.paySuccess = true
                            preOrder.order_no?.let {
                                // The pay result's order number replaces orderNoUpdate only when
                                // it is non-null.
                                localOrderBean.orderNoUpdate = it
                            }
                            showLoadingDialog()
                            withContext(Dispatchers.IO) {
                                // Stays false if the order has no goods or no result arrives
                                // before consumeCheck returns; the order is then not saved and
                                // stays unpaid.
                                var consumeState = false
                                localOrderBean.goods?.let { goods ->
                                    AdditionalManager.getInstance().consumeCheck(goods.renew_times) {
                                        consumeState = it
                                    }
                                }

                                if (consumeState) {

                                    // The order is saved only after the check passes; otherwise
                                    // paySuccess is reset, so onPaySuccess still runs and
                                    // subclasses must read paySuccess to tell the two cases apart.
                                    PhotoOrderManager.getInstance().updateOrder(localOrderBean)
                                } else localOrderBean.paySuccess = false
                            }
                            hideLoadingDialog()
                            onPaySuccess()
                        }

                    }

                }

                PayManager.PayState.WECHAT_PAY_FAIL,
                PayManager.PayState.ALI_PAY_FAIL -> {
                    // The same toast appears for both WeChat and Alipay failures.
                    ToastUtils.showShort("已取消")
                    onPayFail()

                }

                else -> {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        payManager.registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        payManager.unRegisterEventBus()
    }

    protected fun goFolder() {
        curOrder?.let {
            // Passes orderNo, not the orderNoUpdate value set after payment.
            JumUtil.goFolder(this, it.orderNo)
        }
    }

    protected fun goPay() {
        curOrder?.let {
            it.goods?.let { goods ->
                val dialog = PayChooseDialog(goods) { dialog, payType ->
                    dialog.dismiss()
                    payManager.order(
                        goods,
                        payType
                    )
                }
                // The dialog opens only when both the order and its goods are non-null, and its
                // callback dismisses it before placing the order.
                dialog.show(supportFragmentManager, "")
            }

        }
    }

}
