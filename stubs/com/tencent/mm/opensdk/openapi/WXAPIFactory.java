// Stand-in for the WeChat SDK (the billing service isn't rebuilt): sendReq of a PayReq answers at once, as
// WeChat would, by starting the app's <package>.wxapi.WXPayEntryActivity with the answer in the intent
// extras; handleIntent reads it back and calls onResp. The answer is unpaid (ERR_COMM) unless a test has
// called setPaid(true).
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {
    private static final String TYPE = "_wxapi_command_type", ERR_CODE = "_wxapi_baseresp_errcode",
            ERR_STR = "_wxapi_baseresp_errstr", TRANSACTION = "_wxapi_baseresp_transaction",
            PREPAY_ID = "_wxapi_payresp_prepayid", EXT_DATA = "_wxapi_payresp_extdata";
    private static volatile boolean paid;

    /** Test-only: make the next payments succeed (true) or stay unpaid (false). */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) return false;
                PayReq pay = (PayReq) req;
                Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .putExtra(TYPE, ConstantsAPI.COMMAND_PAY_BY_WX)
                        .putExtra(ERR_CODE, paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_COMM)
                        .putExtra(ERR_STR, paid ? null : "unpaid")
                        .putExtra(TRANSACTION, pay.transaction)
                        .putExtra(PREPAY_ID, pay.prepayId)
                        .putExtra(EXT_DATA, pay.extData);
                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || intent.getIntExtra(TYPE, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) return false;
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                resp.errStr = intent.getStringExtra(ERR_STR);
                resp.transaction = intent.getStringExtra(TRANSACTION);
                resp.prepayId = intent.getStringExtra(PREPAY_ID);
                resp.extData = intent.getStringExtra(EXT_DATA);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
