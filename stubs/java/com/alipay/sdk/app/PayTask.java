// Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android, not served): only the members the
// project calls. No payment can be made here: pay answers in Alipay's result format with status 6001
// (not paid); only a test's own call to setPaidForTest(true) makes it answer 9000 (paid).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only: the app never calls this. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * Returns at once, where the SDK's pay blocks until the user finishes.
     */
    public String pay(String orderInfo, boolean showPayLoading) {
        String status = paidForTest ? "9000" : "6001";
        return "resultStatus={" + status + "};result={};memo={}";
    }
}
