// Stand-in for the Alipay SDK's PayTask (billing, not rebuilt): every payment answers "not paid" unless a test sets the answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Alipay's resultStatus: 9000 is paid, 4000 is a failed payment. */
    private static String resultStatus = "4000";

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the resultStatus that the following payments answer.
     */
    public static void setResultStatusForTests(String status) {
        resultStatus = status;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("memo", "9000".equals(resultStatus) ? "" : "not paid");
        result.put("result", "");
        return result;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = payV2(orderInfo, isShowPayLoading);
        return "resultStatus={" + result.get("resultStatus") + "};memo={" + result.get("memo") + "};result={}";
    }
}
