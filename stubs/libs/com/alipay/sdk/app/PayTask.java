// Plain stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask. Alipay is a billing service that cannot be
// reached here, so no payment ever completes: every payment answers resultStatus "6001" (not paid, the user
// left the payment), in the result map the SDK returns.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The activity is the one Alipay's payment page would open over. */
    public PayTask(Activity activity) {
    }

    /**
     * Would show Alipay's payment for the signed order and block until it ends (so it is called off the main
     * thread). Answers at once with the keys resultStatus, result and memo.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
