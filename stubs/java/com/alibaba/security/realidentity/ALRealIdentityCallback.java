// Stand-in for the Alibaba real-person verification SDK (RPSDK, not served): only the members the project calls.
package com.alibaba.security.realidentity;

public interface ALRealIdentityCallback {
    void onAuditResult(ALRealIdentityResult result, String code);
}
