/*
 * A splash activity that gates a fresh start on privacy consent and then fetches the switch
 * configuration. After that it runs ad SDK setup and a splash timeout as parallel coroutines. When
 * it is not the task root, it skips the dialog and goes straight to loadAd. The two ad init
 * methods build an AdConfig from switch values and call loadAd from the SDK callback. loadAd then
 * either starts the splash coroutine or finishes.
 */
package com.zaltabex.module_host

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV3Helper
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV4Helper
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.data.adv4.AdV4Type
import com.zaltabex.libbasecoreui.data.entity.ad.AdTypeConfig
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.utils.PrivacyDialogBuilder
import com.zaltabex.libbasecoreui.utils.PrivacyDialogConfig
import com.zaltabex.module_host.databinding.ActivityLauncherBinding
import com.zaltabex.module_host.utils.LauncherViewModel
import com.sy.lib_base_ad.AdConfig
import com.sy.module_ad_switch_manager.AdShowHelper
import com.sy.module_ad_switch_manager.AdSwitchManger
import kotlinx.coroutines.launch

class LauncherActivity : AppCompatActivity() {
    /**
     * Nullable so it can be dropped in onDestroy; code that uses binding!! must run before that.
     */
    private var binding: ActivityLauncherBinding? = null
    private val viewModel: LauncherViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLauncherBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        MyStatusBarUtils.setStatusBar(this, "#00FFFFFF")
        //如果不是刚启动的话
        if (!isTaskRoot) {
            // post defers loadAd until the container is attached and the main thread is free.
            binding!!.splashAdContainer.post { this.loadAd() }
            return
        } else {
            showDialog()

        }
    }

    private fun showDialog() {
        // A consent flag already stored under KEY_PRIVACY_AGREED skips the dialog entirely.
        if (!MmkvUtils.get(BaseApplication.KEY_PRIVACY_AGREED, false)) {
            val dialog = PrivacyDialogBuilder.create(this)
                .setDialogStyle(PrivacyDialogConfig.DIALOG_STYLE_WHITE_1)
                .setCancelName("拒绝并退出")
                .setConfirmName("阅读并同意")
                .setDialogTitle("温馨提示")
                .setReplayCompanyName(AppConfigInfo.APP_COMPANY)
                .setReplayAppName(AppConfigInfo.APP_NAME)
                .setCustomJump(false)
                .setPrivacyDialogListener(object : PrivacyDialogConfig.PrivacyDialogListener {
                    override fun cancel() {
                        finish()
                    }

                    override fun confirm() {
                        // Third-party SDKs start only after consent and before the switch keys are
                        // fetched.
                        BaseApplication.getApplication().initThirdSdk()
                        getSwitchKey()
                    }

                    override fun clickAgreementText() {}

                    override fun clickPrivacyText() {}
                })
                .build()
            // Not cancelable, so the user must pick one of the two buttons.
            dialog.setCancelable(false)
            dialog.show()
        } else {
            getSwitchKey()
        }
    }

    //启动页屏蔽返回键
    override fun onBackPressed() {

    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the destroyed view tree is not kept alive.
        binding = null
        super.onDestroy()
    }

    /**
     * 跳转主页面
     */
    fun goMain() {
        // The path must equal the route registered for the main activity, or navigation finds no
        // target.
        ARouter.getInstance()
            .build("/route/common/MainActivity")
            .navigation()
        finish()
    }

    /**
     * 用于加载开屏广告
     */
    private fun loadAd(){
        // The callback gets a Boolean saying whether the timing rule allows a splash ad now.
        AdShowHelper.checkTimeCanShowAd(
            false,
            SwitchKeyV4Helper.getAdSwitch(),
            "AdShowHelperKEY_V3_SPLASH_SHOWED",
            "启动开屏",
            AdShowHelper.getAdModeConfig()?.open_screen
        ) {
            //如果是阔以展示的状态，或者本身就是刚打开app，调用开屏加载广告
            if (it || isTaskRoot) {
                LogUtils.d("loadAd: 调用开屏加载广告")
                // lifecycleScope cancels this load if the activity is destroyed.
                lifecycleScope.launch {  loadAdCoroutine(this@LauncherActivity) }
            } else {
                LogUtils.d("loadAd: 跳过开屏广告")
                // Finishing here drops back to whatever activity was below it in the task.
                finish()
            }
        }
    }

    fun getSwitchKey() {
        // The view model request starts first; then three child coroutines run at once and are all
        // cancelled together with lifecycleScope.
        initTestData()
        viewModel.getSwitchKey(this)
        lifecycleScope.launch {
            launch {
                initV3AdSdkTask(this@LauncherActivity)
            }
            launch {
                initV4AdSdksTask(this@LauncherActivity)
            }
            launch {
                splashTimeoutTask(this@LauncherActivity)
            }
        }
    }

    /**
     * Every ID is read from SwitchKeyV3Helper, and loadAd waits for the SDK init callback.
     */
    fun initAdSdkV3() {
        val adConfig = AdConfig()
        adConfig.adAppId = SwitchKeyV3Helper.getAdAppIdV3()
        //开屏
        adConfig.splashId = SwitchKeyV3Helper.getSplashIdV3()
        //半屏
        adConfig.interactionId = SwitchKeyV3Helper.getInsertHalfIdV3()
        //banner
        adConfig.bannerId = SwitchKeyV3Helper.getBannerIdV3()
        //全屏
        adConfig.fullScreenVideoId = SwitchKeyV3Helper.getFullScreenVideoIdV3()
        //激励
        adConfig.rewardVideoId = SwitchKeyV3Helper.getRewardIdV3()
        //信息流
        adConfig.informationFlowId = SwitchKeyV3Helper.getInfoFlowIdV3()
        //topOn 的 AppKey
        adConfig.adAppKey = SwitchKeyV3Helper.getLocalToponAppkey()

        adConfig.WXAppId = AppConfigInfo.WECHAT_APP_ID

        // Ad type 1 turns on mediation; any other value turns it off.
        initCsjSplashData(adConfig, SwitchKeyV3Helper.getAdType() == 1)
        initTopOnData()
        AdSwitchManger.initAdSdkV3(application, AppConfigInfo.APP_DEBUG, SwitchKeyV3Helper.getAdType(), adConfig, SwitchKeyV3Helper.getV3ModeConfig()) {
            //开始加载广告
            loadAd()
        }
    }

    /**
     * Same setup as initAdSdkV3, but the IDs and the type come from the given AdTypeConfig.
     */
    fun initAdSdkV4(adTypeConfig: AdTypeConfig) {
        val adConfig = AdConfig()
        adConfig.adAppId = adTypeConfig.appId
        //开屏
        adConfig.splashId = adTypeConfig.openScreenId
        //半屏
        adConfig.interactionId = adTypeConfig.newInsertHalfScreenId
        //banner
        adConfig.bannerId = adTypeConfig.bannerId
        //全屏
        adConfig.fullScreenVideoId = adTypeConfig.newInsertFullScreenId
        //激励
        adConfig.rewardVideoId = adTypeConfig.incentiveVideoId
        //信息流
        adConfig.informationFlowId = adTypeConfig.imformationID
        //topOn 的 AppKey
        adConfig.adAppKey = SwitchKeyV4Helper.getLocalToponAppkey()

        adConfig.WXAppId = AppConfigInfo.WECHAT_APP_ID

        initCsjSplashData(adConfig, adTypeConfig.type == 1)
        initTopOnData()
        AdSwitchManger.initAdSdkV4Ad(application, AppConfigInfo.APP_DEBUG, adTypeConfig.type, adConfig, SwitchKeyV4Helper.getAdModeConfig()) {
            // Only the SDK whose type matches the open-screen type loads the splash ad. If that
            // type is 2, an init callback for type 1 does nothing, and the one for type 2 calls
            // loadAd.
            if (AdV4Type.getAdOpenScreenIdType() == adTypeConfig.type) {
                //开始加载广告
                loadAd()
            }
        }
    }

    private fun initCsjSplashData(adConfig: AdConfig, isMediation: Boolean) {
        // This only sets the flag; AdSwitchManger reads it later during init.
        adConfig.csjUseMediation = isMediation // 是否使用聚合代码位
    }

    private fun initTestData(){
    }
    private fun initTopOnData(){
    }
}
