/*
 * Shows the outcome of a posture purchase from the current order held by BaseBuyResultActivity:
 * price, order number, order time, pay state and the chosen posture image. The view is filled when
 * the screen starts and again when onPaySuccess fires. On that second fill the state switches to
 * paid and the go-to-folder button replaces the go-to-pay one. Where back leads is decided by a
 * flag that start sets before launching.
 */
package com.alvirix.module_zjz.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.zaltabex.libbasecoreui.recycler.hide
import com.zaltabex.libbasecoreui.recycler.show
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.alvirix.module_zjz.R
import com.alvirix.module_zjz.databinding.ActivityPostureBuyResultBinding
import org.greenrobot.eventbus.EventBus
import java.util.Date

/**
 * 姿势
 * @describe 购买结果
 */
class PostureBuyResultActivity : BaseBuyResultActivity<BaseViewModel2, ActivityPostureBuyResultBinding>() {

    override fun onPaySuccess() {
        setIntentDataToView()
    }

    companion object {
        /**
         * Kept in the companion rather than the Intent, so it is shared by all instances and holds
         * the value from the latest start call.
         */
        private var sBackHome = true
        @JvmStatic
        fun start(context: Context, backHome: Boolean = true) {
            sBackHome = backHome
            context.startActivity(Intent(context, PostureBuyResultActivity::class.java))
        }
    }

    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityPostureBuyResultBinding {
        return ActivityPostureBuyResultBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setIntentDataToView()
        initListener()
    }

    private fun setIntentDataToView() {
        // Nothing is filled in while curOrder is null.
        curOrder?.let {
            binding.tvPrice.text = "￥${it.price}"
            binding.tvOrderNo.text = it.orderNo
            // Date reads orderTimeStamp as milliseconds since the epoch, shown as year-month-day
            // hours:minutes:seconds.
            binding.tvOrderTime.text = TimeUtils.date2String(Date(it.orderTimeStamp), "yyyy-MM-dd HH:mm:ss")
            // Exactly one of the folder and pay buttons is visible, chosen by paySuccess.
            if (it.paySuccess) {
                binding.ivPayState.setImageResource(R.mipmap.icon_yzf_555)
                binding.tvPayState.text = "支付成功"
                binding.tvGoFolder.show()
                binding.tvGoPay.hide()
            } else {
                binding.ivPayState.setImageResource(R.mipmap.icon_wzf_ddxq)
                binding.tvPayState.text = "未支付"
                binding.tvGoFolder.hide()
                binding.tvGoPay.show()
            }
            Glide.with(this).load(Uri.parse(it.photoUri)).into(binding.ivPosture)
        }
    }

    override fun onBackPressed() {
        if (sBackHome) {
            // With sBackHome true, the screen posts a "go_home" event and does not call finish
            // itself.
            EventBus.getDefault().post("go_home")
        } else {
            finish()
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            // The on-screen back button follows the same sBackHome rule as the system back key.
            onBackPressed()
        }
        binding.tvGoFolder.setOnClickListener {
            goFolder()
        }
        binding.tvGoPay.setOnClickListener {
            goPay()
        }
    }

    override fun onPayFail() {

    }
}
