// Stand-in for the Alibaba real-person verification SDK (RPSDK, not served): only the members the project calls.
package com.alibaba.security.biometrics.theme;

import com.alibaba.security.biometrics.transition.TransitionMode;

public class ALBiometricsConfig {
    public ALBiometricsConfig(String a, String b, String c, String d, String e, String f, String g, TransitionMode transitionMode, boolean h) {
    }
}
