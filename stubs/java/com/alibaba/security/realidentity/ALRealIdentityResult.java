// Stand-in for the Alibaba real-person verification SDK (RPSDK, not served): only the members the project calls.
package com.alibaba.security.realidentity;

public enum ALRealIdentityResult {
    AUDIT_NOT(-1), AUDIT_PASS(1), AUDIT_FAIL(2);

    public final int audit;

    ALRealIdentityResult(int audit) {
        this.audit = audit;
    }
}
