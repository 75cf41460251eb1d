// Stand-in for the Alibaba real-person verification SDK (RPSDK, not served): only the members the project calls.
package com.alibaba.security.realidentity;

public interface ALRealIdentityCallbackExt extends ALRealIdentityCallback {
    void onBiometricsStart();

    void onBiometricsFinish(int resultCode);
}
