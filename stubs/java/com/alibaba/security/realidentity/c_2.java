// Stand-in for the Alibaba real-person verification SDK (RPSDK, not served): an internal class under the
// name that rp.sdk.facade.RealIdentityFacade uses for it; only the members the facade calls.
// The real SDK opens its face-scan screen and Alibaba's server decides the audit. No such server is
// here: every start answers AUDIT_NOT (code "-1") on the main thread, unless a test's own call to
// setResultForTest chose the answer.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.security.biometrics.theme.ALBiometricsConfig;

public class c_2 {
    private static final c_2 instance = new c_2();
    private static volatile ALRealIdentityResult resultForTest;

    public static c_2 c() {
        return instance;
    }

    /** For tests only: the app never calls this. */
    public static void setResultForTest(ALRealIdentityResult result) {
        resultForTest = result;
    }

    public void a(String verifyUrl) {
    }

    public void a(Context context, ALBiometricsConfig config) {
    }

    /** Start by task id. */
    public void a(String taskId, Context context, ALRealIdentityCallback listener) {
        answer(listener);
    }

    /** Start by a task id made natively. */
    public void b(String taskId, Context context, ALRealIdentityCallback listener) {
        answer(listener);
    }

    /** Start by verify URL. */
    public void c(String url, Context context, ALRealIdentityCallback listener) {
        answer(listener);
    }

    private static void answer(ALRealIdentityCallback listener) {
        final ALRealIdentityResult result = resultForTest != null ? resultForTest : ALRealIdentityResult.AUDIT_NOT;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuditResult(result, String.valueOf(result.audit)));
    }
}
