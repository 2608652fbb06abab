// Stands in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android), whose payV2 hands the signed
// order to the Alipay app or to Alipay's servers and waits for the payer. No payment service can be
// reached here, so every order comes back unpaid: resultStatus "6001", the payer left the payment.
// Only a test's own call (answerNext) makes the next payment end otherwise, the way a tester would
// finish or fail it by hand; the app then still asks its own server whether the order is paid.
// The Alipay AAR stays in the pom (app/command reads its internals); the build unpacks AAR classes
// first and keeps the first copy, and this class, compiled with the app, replaces the AAR's PayTask.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextStatus;
    private static String lastOrder;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests: how the next payment ends ("9000" paid, "8000" being processed, ...). */
    public static synchronized void answerNext(String resultStatus) {
        nextStatus = resultStatus;
    }

    /** For tests: no order was paid yet and no answer is set, as in a new process. */
    public static synchronized void reset() {
        nextStatus = null;
        lastOrder = null;
    }

    /** The order text the last payment was started with. */
    public static synchronized String lastOrder() {
        return lastOrder;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        synchronized (PayTask.class) {
            lastOrder = orderInfo;
            status = nextStatus == null ? "6001" : nextStatus;
            nextStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "6001".equals(status) ? "用户中途取消" : "");
        return result;
    }
}
