// Stand-in for the Alibaba real-person verification SDK (RPSDK, not served): only the members the project calls.
package com.alibaba.security.biometrics.transition;

public enum TransitionMode {
    NULL
}
