/*
 * Receives the WeChat SDK's callback intents: onCreate and onNewIntent both hand the current
 * intent to the IWXAPI, which calls onResp with the payment result. onResp turns that result into
 * a success or failure code, posts it as an EventEntity on the default EventBus and finishes, so
 * the screen shows only briefly.
 */
package com.example.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zaltabex.lib_user_core.R
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.constants.EventBusConstants
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity
import org.greenrobot.eventbus.EventBus

/** WeChat's pay-result entry: hands the answer to whoever waits on the EventBus (PayManager), then closes. */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wxpay_result_layout)
        api = WXAPIFactory.createWXAPI(this, AppConfigInfo.WECHAT_APP_ID)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest intent when the running activity is
        // reused.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    /**
     * Requests from WeChat are ignored; only responses matter here.
     */
    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Only ERR_OK counts as success; a cancel, a denial or any other code all become PAY_FAIL,
        // so subscribers cannot tell them apart.
        val code = if (resp.errCode == BaseResp.ErrCode.ERR_OK) EventBusConstants.PAY_SUCCESS else EventBusConstants.PAY_FAIL
        EventBus.getDefault().post(EventEntity(code))
        finish()
    }
}
