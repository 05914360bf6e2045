// Stand-in for the Alipay SDK's PayTask (not served by the registry; the billing service isn't rebuilt):
// payV2 answers unpaid (resultStatus "4000") unless a test has called setPaid(true).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** Test-only: make the next payments succeed (true) or stay unpaid (false). */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "4000");
        result.put("result", paid ? orderInfo : "");
        result.put("memo", paid ? "" : "订单支付失败");
        return result;
    }
}
