/*
 * Order-result screen for a bought ID photo. It wires a back icon, a folder button and a pay
 * button, with goFolder and goPay inherited from BaseBuyResultActivity. onPaySuccess overrides a
 * base-class hook and reruns the view fill, while onPayFail leaves the screen as it is. What back
 * does depends on a flag kept in the companion object.
 */
package com.zaltabex.module_home.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.module_home.R
import com.zaltabex.module_home.databinding.ActivityOrderResultBinding
import com.zaltabex.module_home.hide
import com.zaltabex.module_home.show
import com.alvirix.module_zjz.activity.BaseBuyResultActivity
import org.greenrobot.eventbus.EventBus
import java.util.Date

/**
 * Shows the current order from curOrder. The views are filled on start and filled again when
 * payment succeeds.
 */
class IdPhotoBuyResultActivity : BaseBuyResultActivity<BaseViewModel2, ActivityOrderResultBinding>() {

    companion object {
        /**
         * This flag is static, so the most recent start call sets it for every instance. It stays
         * true when start is called without backHome.
         */
        private var sBackHome = true
        @JvmStatic
        fun start(context: Context, backHome: Boolean = true) {
            sBackHome = backHome
            context.startActivity(Intent(context, IdPhotoBuyResultActivity::class.java))
        }
    }

    override fun onPaySuccess() {
        setIntentDataToView()
    }

    override fun onPayFail() {}

    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityOrderResultBinding {
        return ActivityOrderResultBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setIntentDataToView()
        initListener()
    }

    private fun setIntentDataToView() {
        // When curOrder is null, nothing is written and the views keep their layout contents.
        val mOrderBean = curOrder ?: return
        binding.run {
            tvSizeName.text = mOrderBean.name
            tvRules.text = mOrderBean.rules
            // Amounts get a ￥ prefix. For example, a price of 19.9 shows as ￥19.9.
            tvPrice.text = "￥${mOrderBean.price}"
            tvAddedService.text = mOrderBean.addedService
            tvPriceTotal.text = "￥${mOrderBean.priceTotal}"
            tvOrderNo.text = mOrderBean.orderNo
            // Date(long) reads orderTimeStamp as epoch milliseconds, and the result is formatted
            // in the device time zone.
            tvOrderTime.text = TimeUtils.date2String(Date(mOrderBean.orderTimeStamp), "yyyy-MM-dd HH:mm:ss")
            // paySuccess picks which action is visible: the folder button after payment, the pay
            // button before it, and never both.
            if (mOrderBean.paySuccess) {
                ivPayState.setImageResource(R.mipmap.icon_yzf)
                tvPayState.text = "支付成功"
                tvGoFolder.show()
                tvGoPay.hide()
            } else {
                ivPayState.setImageResource(R.mipmap.icon_wzf_ddxq)
                tvPayState.text = "未支付"
                tvGoFolder.hide()
                tvGoPay.show()
            }

            Glide.with(this@IdPhotoBuyResultActivity)
                .load(Uri.parse(mOrderBean.photoUri))
                .into(ivPhotoSingle)

            Glide.with(this@IdPhotoBuyResultActivity)
                .load(Uri.parse(mOrderBean.photoArrangeUri))
                .into(ivPhotoArrange)
        }
    }

    /**
     * super is not called here. With sBackHome true, the screen stays open and only posts the
     * go_home string to EventBus subscribers; otherwise it finishes.
     */
    override fun onBackPressed() {
        if (sBackHome) {
            EventBus.getDefault().post("go_home")
        } else {
            finish()
        }
    }

    private fun initListener() {
        binding.run {
            // The back icon goes through onBackPressed, so it follows the same sBackHome rule as
            // the system back key.
            ivBack.setOnClickListener {
                onBackPressed()
            }

            tvGoFolder.setOnClickListener {
                goFolder()
            }

            tvGoPay.setOnClickListener {
                goPay()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
