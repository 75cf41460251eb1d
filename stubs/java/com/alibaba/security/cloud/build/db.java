// Stand-in for the Alibaba real-person verification SDK (RPSDK, not served): an internal class under the
// name that rp.sdk.facade.RealIdentityFacade uses for it; only the members the facade calls.
// Passes the result on to the caller's listener.
package com.alibaba.security.cloud.build;

import android.content.Context;

import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;

public class db implements ALRealIdentityCallback {
    private final ALRealIdentityCallback listener;

    public db(Context context, ALRealIdentityCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAuditResult(ALRealIdentityResult result, String code) {
        listener.onAuditResult(result, code);
    }
}
