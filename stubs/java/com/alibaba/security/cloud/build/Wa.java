// Stand-in for the Alibaba real-person verification SDK (RPSDK, not served): an internal class under the
// name that rp.sdk.facade.RealIdentityFacade uses for it; only the members the facade calls.
// The listener used when the caller gave none: drops the result.
package com.alibaba.security.cloud.build;

import android.content.Context;

import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;

public class Wa implements ALRealIdentityCallback {
    public Wa(Context context) {
    }

    @Override
    public void onAuditResult(ALRealIdentityResult result, String code) {
    }
}
