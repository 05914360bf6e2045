package com.alvirix.module_zjz.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.example.lib_common.bean.Goods
import com.alvirix.module_zjz.databinding.DialogChoosePayWayBinding

/**
 * Bottom-anchored payment picker. payClick gets this dialog and the chosen channel (1 or 2), so
 * the caller decides when to dismiss it. Recreated by the framework without them, it closes itself.
 */
class PayChooseDialog() : DialogFragment() {

    lateinit var goods: Goods
    lateinit var payClick: (dialog: PayChooseDialog, payChannel: Int) -> Unit

    constructor(goods: Goods, payClick: (dialog: PayChooseDialog, payChannel: Int) -> Unit) : this() {
        this.goods = goods
        this.payClick = payClick
    }

    private lateinit var binding: DialogChoosePayWayBinding

    /**
     * Starts at 1 to match the WeChat icon that is preselected when the view is created; each icon
     * tap sets the channel of the icon then shown selected (Ali 2, WeChat 1).
     */
    private var payChannel = 1

    override fun onStart() {
        super.onStart()
        // The window exists only from onStart on. A full-width bottom window with a transparent
        // background lets only the inflated layout draw.
        dialog!!.window!!.apply {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params

            setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        }
        // Back press and outside taps do nothing; only ivClose or the caller closes it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogChoosePayWayBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::payClick.isInitialized) {
            dismiss()
            return
        }
        binding.tvPayPrice.text = goods.goods_price.toString()
        binding.ivWechatPayWaySel.isSelected = true
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.ivAliPayWaySel.setOnClickListener {
            binding.ivAliPayWaySel.isSelected = !binding.ivAliPayWaySel.isSelected
            // Keeps the WeChat icon the opposite of the Ali icon.
            binding.ivWechatPayWaySel.isSelected = !binding.ivAliPayWaySel.isSelected
            payChannel = if (binding.ivAliPayWaySel.isSelected) 2 else 1
        }
        binding.ivWechatPayWaySel.setOnClickListener {
            binding.ivWechatPayWaySel.isSelected = !binding.ivWechatPayWaySel.isSelected
            binding.ivAliPayWaySel.isSelected = !binding.ivWechatPayWaySel.isSelected
            payChannel = if (binding.ivWechatPayWaySel.isSelected) 1 else 2
        }
        binding.tvPay.setOnClickListener {
            // The dialog stays open here; closing is up to payClick.
            payClick.invoke(this, payChannel)
        }
    }
}
