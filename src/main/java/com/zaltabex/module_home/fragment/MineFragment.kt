/*
 * Builds the "mine" tab: a profile header, a preview of the most recent photo order, and shortcut
 * buttons that open other screens. onCreateView inflates the binding and wires every click
 * listener once, and onResume refreshes the header and restarts order loading each time the tab
 * comes to the front. getOrder stores the previewed order in curShowOrder, which the order card's
 * click handler reads to choose the result screen. Most actions first check the login state and
 * send a logged-out user to the login route instead.
 */
package com.zaltabex.module_home.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.example.lib_common.bean.Card
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.feedback.OneFeedbackActivity
import com.zaltabex.libbasecoreui.feedback.TwoFeedbackActivity
import com.zaltabex.libbasecoreui.mvp.BaseFragment
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils
import com.zaltabex.module_home.R
import com.zaltabex.module_home.hide
import com.zaltabex.module_home.show
import com.zaltabex.module_home.activity.IdPhotoBuyResultActivity
import com.zaltabex.module_home.activity.MinePhotoOrderActivity
import com.zaltabex.module_home.activity.MineSettingActivity
import com.zaltabex.module_home.activity.MyCameraActivity
import com.zaltabex.module_home.activity.PhotoExplainActivity
import com.zaltabex.module_home.databinding.FragmentMineBinding
import com.alvirix.module_zjz.activity.MinePhotosActivity
import com.alvirix.module_zjz.activity.PostureBuyResultActivity
import com.alvirix.module_zjz.data.LocalOrderBean
import com.alvirix.module_zjz.utils.PhotoOrderManager
import com.ll.permission.AllowPermissionUseCase
import kotlinx.coroutines.launch
import java.util.Date

class MineFragment : BaseFragment() {

    /**
     * Assigned in onCreateView before initView runs, so touching it earlier throws; onResume and
     * getOrder rely on onCreateView having run first.
     */
    private lateinit var  binding: FragmentMineBinding

    /**
     * Null until the order flow first emits a non-empty list; an empty emission hides the card but
     * leaves the last value in place.
     */
    private var curShowOrder: LocalOrderBean? = null

    private val REQUEST_PERMISSION_CODE = 14
    private val SET_PERMISSION_CODE = REQUEST_PERMISSION_CODE + 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
      binding=FragmentMineBinding.inflate(inflater, container, false)
        initView(binding)
        return binding.root
    }

    /**
     * Runs on every return to this tab, so login or payment changes made in other screens show up
     * without recreating the view.
     */
    override fun onResume() {
        super.onResume()
        setLoginInfo()

        getOrder()
    }

    private fun getOrder() {
        // Each onResume starts another collection in the fragment's lifecycleScope; all of them
        // are cancelled only when that scope ends.
        lifecycleScope.launch {
            binding.pb.show()
            // Show only the most recent order, or the empty placeholder when there is none
            PhotoOrderManager.getInstance().getOrders(false, true).collect {
                // The spinner is hidden on the first emission only, so a flow that never emits
                // leaves it visible.
                binding.pb.hide()
                if(it.isEmpty()){
                    binding.flOrderItem.hide()
                    binding.clOrderEmpty.show()
                }else{
                    binding.flOrderItem.show()
                    binding.clOrderEmpty.hide()
                    // Stored in the field so the card's click handler opens exactly the order
                    // shown here.
                    curShowOrder = it[0]
                    val order = curShowOrder!!
                    binding.includeOrderItem.tvSizeName.text=order.name
                    binding.includeOrderItem.tvOrderNumber.text=order.orderNo
                    // The selected state styles the badge, and the text below is chosen from the
                    // same flag, so the two stay in step.
                    binding.includeOrderItem.tvPayState.isSelected=order.paySuccess
                    if(order.paySuccess){
                        binding.includeOrderItem.tvPayState.text="支付成功"
                    }else{
                        binding.includeOrderItem.tvPayState.text="待支付"
                    }
                    Glide.with(this@MineFragment).load(Uri.parse(order.photoUri)).into(binding.includeOrderItem.ivPhoto)
                    // Date takes milliseconds since the epoch, so a timestamp of 0 prints as the
                    // epoch start in the device's time zone.
                    binding.includeOrderItem.tvOrderTime.text=TimeUtils.date2String(Date(order.orderTimeStamp), "yyyy-MM-dd HH:mm:ss")
                }
            }
        }
    }

    private fun initView(binding : FragmentMineBinding) {

        // The order card comes from a shared item layout; this screen gives it its own background
        // and hides the pay and delete icons.
        binding.includeOrderItem.clWrap.setBackgroundResource( R.drawable.shape_mine_order_item_bg)

        binding.includeOrderItem.ivGoPay.hide()
        binding.includeOrderItem.ivDel.hide()

        binding.tvOrderMore.setOnClickListener {
            if(UserInfoUtils.getInstance().isLogin()){
                MinePhotoOrderActivity.start(this.requireContext())
            }else{
                ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation()
            }
        }

        binding.tvGoCamera.setOnClickListener {
            if(UserInfoUtils.getInstance().isLogin()){
                // The requests are nested: the gallery request starts only inside the camera
                // callback, and the camera opens only inside the gallery callback.
                AllowPermissionUseCase.useCamera(this,  "", "请打开相机权限") {
                    AllowPermissionUseCase.useGalleryImages(this, "", "请打开相册访问权限"){
                        gotoCameraActivity()
                    }
                }
            }else{
                ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation()
            }
        }

        binding.includeOrderItem.clWrap.setOnClickListener {
            if(!UserInfoUtils.getInstance().isLogin()){
                ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation()
                return@setOnClickListener
            }
            // Before any order has loaded, the tap does nothing beyond the login check.
            if(curShowOrder!=null){
                // Set before the activity starts so the result screen can read the chosen order
                // from the shared manager.
                PhotoOrderManager.getInstance().setCurOrderBean(curShowOrder)
                // Type 1 opens the ID-photo result screen, and any other type value, including
                // unknown ones, falls through to the posture result screen.
                when(curShowOrder!!.type){
                    1->{
                        IdPhotoBuyResultActivity.start(this.requireContext(), false)
                    }
                    else->{
                        PostureBuyResultActivity.start(this.requireContext(), false)
                    }
                }
            }

        }
        binding.ivSetting.setOnClickListener {
            MineSettingActivity.start(this.requireContext())
        }

        binding.tvExplain.setOnClickListener{
            startActivity(
                Intent(requireActivity(), PhotoExplainActivity::class.java)
            )
        }

        // The username and the avatar route the same way: the profile screen when logged in, the
        // login screen otherwise.
        binding.mineTvUsername.setOnClickListener { v ->
            if (UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/usermodule/route/USER_INFO_ACTIVITY").navigation()
            } else {
                ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation()
            }
        }
        binding.mineIvAvatar.setOnClickListener { v ->
            if (UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/usermodule/route/USER_INFO_ACTIVITY").navigation()
            } else {
                ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation()
            }
        }
        binding.mineIbVip.setOnClickListener {
            if (UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation()
            } else {
                ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation()
            }
        }


        binding.homeBtnZjzguide.setOnClickListener {
            if(UserInfoUtils.getInstance().isLogin()){
                AllowPermissionUseCase.useGalleryImages(this, "", "请打开照片访问权限") {
                    MinePhotosActivity.start(this.requireContext())
                }
            }else{
                ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation()
            }
        }


        binding.homeBtnXxzguide.setOnClickListener {
            CustomerServiceActivity.start(this.requireContext())
        }


        // Only feedback types 1 and 2 open a screen; any other value makes the button do nothing.
        binding.homeBtnYijian.setOnClickListener {
            if (SwitchKeyUtils.getFeedbackType() == 1) {
                JumpActivityUtils.goNormalActivity(context, OneFeedbackActivity::class.java)
            } else if (SwitchKeyUtils.getFeedbackType() == 2) {
                JumpActivityUtils.goNormalActivity(context, TwoFeedbackActivity::class.java)
            }
        }
    }

    private fun gotoCameraActivity() {
        // The camera always starts with this one fixed card, id 1, with its size and pixel
        // dimensions set here instead of chosen by the user.
        val card = Card()
        card.name = "一寸"
        card.id = 1
        card.w = 25
        card.h = 35
        card.setwPx(295)
        card.sethPx(413)
        MyCameraActivity.show(this.requireContext(), card, 0, 1)
    }


    private fun setLoginInfo() {
        // While the pay-status switch is off, all four header views stay hidden whatever the login
        // state.
        if (SwitchKeyUtils.getPayStatus()) {
            binding.mineIvAvatar.show()
            binding.mineTvUsername.show()
            binding.mineTvId.show()
            binding.mineIbVip.show()
            if (UserInfoUtils.getInstance().isLogin()) {
                val userInfo = UserInfoUtils.getInstance().userInfoEntity
                // A null userInfo leaves the name blank, while the ID line still renders, for
                // example as "ID:null", because Kotlin string concatenation turns null into that
                // text.
                binding.mineTvUsername.text = userInfo.userInfo?.user_name
                binding.mineTvId.setText(("ID:" + userInfo.userInfo?.user_id))
                binding.mineTvId.show()
                LogUtils.d("是否时vip = " + UserInfoUtils.getInstance().isVip)
            } else {
                // The logged-out label replaces any name left over from an earlier login, and the
                // ID line is hidden.
                binding.mineTvUsername.setText("未登录")
                binding.mineTvId.hide()
            }
        } else {
            binding.mineIvAvatar.hide()
            binding.mineTvUsername.hide()
            binding.mineTvId.hide()
            binding.mineIbVip.hide()
        }
    }

}
