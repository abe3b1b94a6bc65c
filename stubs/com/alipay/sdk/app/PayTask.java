// Stand-in for the Alipay SDK's PayTask: no Alipay here, so every payment answers unpaid (resultStatus 4000).
package com.alipay.sdk.app;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Context context) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> r = new HashMap<>();
        // showLoading is ignored here; Alipay's payV2 shows a loading dialog.
        r.put("resultStatus", "4000");
        r.put("memo", "not paid: " + orderInfo);
        return r;
    }
}
