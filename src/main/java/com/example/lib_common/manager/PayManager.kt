/*
 * Runs a purchase from a login check, through a server pre-order, to either Alipay or WeChat
 * payment, and reports the outcome through payCallback. order fetches a prepay response on the IO
 * dispatcher through a flow. goPay then stores that response in curPreResp and picks the payment
 * path by channel. Alipay results come back in the SDK callback, while WeChat results arrive later
 * as an EventEntity on EventBus, so registerEventBus must be called first for event to fire.
 */
package com.example.lib_common.manager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.bean.Goods
import com.example.lib_common.bean.PrepayResp
import com.example.lib_common.net.Client
import com.zaltabex.lib_paysdk.AliPayUtils
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.constants.EventBusConstants
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayManager(val activity: FragmentActivity, val payCallback: (payState: PayState, prepayResp: PrepayResp) -> Unit) : CoroutineScope by MainScope() {
    /**
     * Created lazily on the first WeChat payment, and registers the app id with the WeChat SDK
     * before any request is sent.
     */
    private val iwxapi by lazy {
        val iwxapi= WXAPIFactory.createWXAPI(activity, null);
        iwxapi.registerApp(AppConfigInfo.WECHAT_APP_ID)
        return@lazy iwxapi
    }
    /**
     * Set by goPay before either SDK is called; every result path passes it to payCallback, so it
     * must be non-null when a result or event arrives.
     */
    var curPreResp: PrepayResp? = null
    val ldaPayLoading by lazy { MutableLiveData<Boolean>() }

    enum class PayState{ALI_PAY_SUCCESS,ALI_PAY_FAIL, WECHAT_PAY_SUCCESS, WECHAT_PAY_FAIL,NONE}

    /**
     * Any event code other than PAY_SUCCESS, whatever its source, is reported as a WeChat failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: EventEntity) {
        if (event.code == EventBusConstants.PAY_SUCCESS) {
            payCallback.invoke(PayState.WECHAT_PAY_SUCCESS,curPreResp!!)
        } else {
            ToastUtils.showShort("支付失败")
            payCallback.invoke(PayState.WECHAT_PAY_FAIL,curPreResp!!)
        }
    }

    fun registerEventBus(){
        EventBus.getDefault().register(this)
    }

    /**
     * Any throwable from unregistering is printed and swallowed, so this call never crashes the
     * caller.
     */
    fun unRegisterEventBus(){
        try {
            EventBus.getDefault().unregister(this)
        }catch (e:Throwable){
            e.printStackTrace()
        }
    }

    /**
     * Users who are not logged in are sent to the login route, and no order is placed.
     */
    fun order(curGoods: Goods, payChannel: Int) {
        if (!UserInfoUtils.getInstance().isLogin) {
            ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation()
            return
        } else {
            val userToken = UserInfoUtils.getInstance().userInfoEntity.token

            // Collecting in MainScope lets goPay start the SDKs on the main thread, while
            // preOrder's request runs on IO.
            launch {
                ldaPayLoading.postValue(true)
                preOrder(userToken!!, payChannel, curGoods).catch { cause: Throwable ->
                    ldaPayLoading.postValue(false)
                    LogUtils.d("证件照预下单异常：${cause.message}")
                }.collect { preOrderApiResp ->
                    ldaPayLoading.postValue(false)
                    LogUtils.d("预下单result=${preOrderApiResp}")
                    // Null means the server code was not 200. A thrown exception goes to catch
                    // instead, which only logs and clears loading without a toast.
                    if (preOrderApiResp == null) {
                        ToastUtils.showShort("下单失败，请稍后重试~")
                    } else {
                        goPay(preOrderApiResp, payChannel)
                    }
                }
            }



        }
    }

    /**
     * Emits exactly one value: result.data when the code is 200, otherwise null. goodsType is
     * always sent as 2.
     */
    private fun preOrder(userToken: String, payChannel: Int, goods: Goods) = flow {
        val mService = Client.mainService
        val result = mService.preOrderTime(
            userToken,
            payChannel,
            BaseApplication.marcketChannel,
            goods.id,
            goodsType = 2,
            appId = AppConfigInfo.APPLICATION_ID
        )
        LogUtils.d("预下单 result code ${result.code}")
        if (result.code == 200) {
            emit(result.data)
        } else {
            emit(null)
        }
    }.flowOn(Dispatchers.IO)


    internal fun goPay(preOrderApiResp: PrepayResp, payChannel: Int) {
        curPreResp = preOrderApiResp
        // Only channel 2 goes to Alipay; every other value, including unknown ones, goes to
        // WeChat.
        when (payChannel) {
            2//支付宝支付
            -> {
                goAlipay(activity, preOrderApiResp)
            }
            else//微信支付
            -> {
                goWechatPay(preOrderApiResp)
            }
        }
    }

    private fun goAlipay(activity: FragmentActivity, preOrderApiResp: PrepayResp) {
        ldaPayLoading.postValue(true)
        // Loading is cleared first. Status 9000 maps to success, and everything else maps to
        // failure, with the cancel toast shown only for 6001.
        AliPayUtils.getInstance().pay(activity, preOrderApiResp.order_string, true){result->
            ldaPayLoading.postValue(false)
            when(result.resultStatus) {
                "9000" -> { //支付成功
                    payCallback.invoke(PayState.ALI_PAY_SUCCESS,curPreResp!!)
                }
                "6001" -> {//取消支付
                    ToastUtils.showShort("取消支付")
                    payCallback.invoke(PayState.ALI_PAY_FAIL,curPreResp!!)
                }
                else -> {
                    ToastUtils.showShort("支付失败")
                    payCallback.invoke(PayState.ALI_PAY_FAIL,curPreResp!!)
                }
            }
        }

    }

    /**
     * Copies the prepay fields into a PayReq, with the timestamp converted to a string; the
     * outcome is not returned here but arrives later through event.
     */
    private fun goWechatPay(_preOrderApiResp: PrepayResp) {
        val req = PayReq() //创建微信支付实体类
        req.appId = _preOrderApiResp.appid
        req.partnerId = _preOrderApiResp.partnerid
        req.prepayId = _preOrderApiResp.prepayid
        req.packageValue = _preOrderApiResp.`package`
        req.nonceStr = _preOrderApiResp.noncestr
        req.sign = _preOrderApiResp.sign
        req.timeStamp = _preOrderApiResp.timestamp.toString()
        req.extData = "time"
        iwxapi.sendReq(req)
    }

}
