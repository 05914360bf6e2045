/*
 * Settings screen with account, cache, about and privacy entries. The account entry is visible
 * only while SwitchKeyUtils reports pay status on. Tapping it routes by ARouter path to the user
 * info page when logged in, or to the login page otherwise. Cache clearing goes through a confirm
 * dialog held in commonTipsDialog, which is dismissed and nulled before a new one is made.
 */
package com.zaltabex.module_home.activity

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_home.databinding.ActivityMineSettingBinding
import com.zaltabex.module_home.hide
import com.zaltabex.module_home.show
import com.gyf.immersionbar.ImmersionBar

/**
 * 我的设置界面
 */
class MineSettingActivity : BaseViewModelActivity2<BaseViewModel2, ActivityMineSettingBinding>() {
    /**
     * Holds the confirm dialog while it is up, and is null when none is shown.
     */
    private var commonTipsDialog: CommonTipsDialog? = null
    companion object{
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context,MineSettingActivity::class.java))
        }
    }

    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityMineSettingBinding {
        return ActivityMineSettingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvUserInfo.setOnClickListener {
            // Login state is read at tap time, so a login made after the screen opened counts on
            // the next tap.
            if (UserInfoUtils.getInstance().isLogin){
                ARouter.getInstance().build("/usermodule/route/USER_INFO_ACTIVITY").navigation();
            }else{
                ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation();
            }
        }

        binding.tvClear.setOnClickListener {
            showCommTipDialog()
        }

        binding.tvAbout.setOnClickListener {
            JumpActivityUtils.goAboutUsActivity(this)
        }

        binding.tvPrivacy.setOnClickListener {
            ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY").navigation();
        }

        if (SwitchKeyUtils.getPayStatus()){
            binding.tvUserInfo.show()
        }else{
            binding.tvUserInfo.hide()
        }
    }

    private fun showCommTipDialog(){
        // Dismissing any earlier dialog first keeps at most one confirm dialog alive.
        hideCommTipDialog()
        commonTipsDialog = CommonTipsDialog(this,"你确定要清除缓存吗？")
        commonTipsDialog!!.setCancelListener { hideCommTipDialog() }
        commonTipsDialog!!.setConfirmListener {
            hideCommTipDialog()
            showLoadingDialog()
            // The loading dialog stays up for 1500 ms, posted on the tvClear view, before it
            // closes and the success toast appears.
            binding.tvClear.postDelayed({
                hideLoadingDialog()
                ToastUtils.showShort("清理成功")
            },1500L)
        }
        commonTipsDialog!!.show()
    }
    /**
     * Does nothing when no dialog is held, so showCommTipDialog and both listeners can call it in
     * any order.
     */
    private fun hideCommTipDialog(){
        if (commonTipsDialog != null){
            commonTipsDialog!!.dismiss()
            commonTipsDialog = null
        }
    }
}
