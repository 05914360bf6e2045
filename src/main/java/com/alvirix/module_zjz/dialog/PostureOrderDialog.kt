/*
 * Builds a bottom order sheet for one Card that shows the card's name, its pixel and millimetre
 * size, and the total price. The user picks WeChat or Ali, and the pay button hands
 * photoPriceOption.curGoods and that channel to payManager.order. The channel lives in payChannel
 * and in the selected state of the two icons, and the icon listeners keep both in step.
 */
package com.alvirix.module_zjz.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.bean.Card
import com.example.lib_common.manager.PayManager
import com.zaltabex.libbasecoreui.widget.CustomProgressDialog
import com.alvirix.module_zjz.databinding.DialogPostureOrderBinding
import com.alvirix.module_zjz.utils.PhotoPriceOption

/**
 * Order sheet for one Card; shows the price from photoPriceOption and orders its curGoods through
 * payManager. Recreated by the framework without them, it closes itself.
 */
class PostureOrderDialog() : DialogFragment() {

    lateinit var card: Card
    lateinit var photoPriceOption: PhotoPriceOption
    lateinit var payManager: PayManager

    /**
     * These three fields are set together only here; the no-arg constructor leaves all of them
     * unset.
     */
    constructor(card: Card, photoPriceOption: PhotoPriceOption, payManager: PayManager) : this() {
        this.card = card
        this.photoPriceOption = photoPriceOption
        this.payManager = payManager
    }
    companion object {
        private const val PAY_CHANNEL_WECHAT = 1
        private const val PAY_CHANNEL_ALI = 2
    }

    private lateinit var binding: DialogPostureOrderBinding
    private var loadingDialog: CustomProgressDialog? = null

    /**
     * Starts as WeChat, and onViewCreated also clicks ivWx so the icon state matches this value.
     */
    private var payChannel = PAY_CHANNEL_WECHAT

    override fun onStart() {
        super.onStart()
        // Bottom gravity and MATCH_PARENT width pin the sheet to the screen's lower edge, and the
        // fully transparent background lets the layout's own shape show.
        dialog!!.window!!.apply {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params

            setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        }
        // Back presses and outside taps do not close the sheet, so ivClose is its own way out.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogPostureOrderBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only payManager is checked, which stands for all three fields because the constructor
        // sets them together.
        if (!::payManager.isInitialized) {
            dismiss()
            return
        }
        binding.tvName.text = "【形象照】" + card.name
        // For example, wPx 295, hPx 413, w 25 and h 35 give "295x413 | 25x35mm".
        binding.tvPhotoRule.text = "${card.wPx}x${card.hPx} | ${card.w}x${card.h}mm"
        binding.tvPayPrice.text = photoPriceOption.showPriceTotal.toString()
        initListener()
        // WeChat is the default payment channel
        binding.ivWx.callOnClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener { dismiss() }
        // Each handler selects its own icon and clears the other, so exactly one stays selected.
        binding.ivZfb.setOnClickListener {
            payChannel = PAY_CHANNEL_ALI
            binding.ivZfb.isSelected = true
            binding.ivWx.isSelected = false
        }
        binding.ivWx.setOnClickListener {
            payChannel = PAY_CHANNEL_WECHAT
            binding.ivWx.isSelected = true
            binding.ivZfb.isSelected = false
        }
        binding.tvPay.setOnClickListener {
            // curGoods may still be null, and then a short toast is shown and no order is placed.
            if (photoPriceOption.curGoods == null) {
                ToastUtils.showShort("请稍后再试~")
                return@setOnClickListener
            }
            payManager.order(
                photoPriceOption.curGoods!!,
                payChannel
            )
        }
    }

    private fun showLoadingDialog() {
        // The dialog is created once and reused, and hideLoadingDialog drops it, so the next show
        // builds a new one.
        if (loadingDialog == null) {
            loadingDialog = CustomProgressDialog(requireContext())
            loadingDialog?.setCancelable(false)
        }
        if (!loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    private fun hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }
}
