// Stand-in for the Alibaba real-person verification SDK (RPSDK, not served): an internal class under the
// name that rp.sdk.facade.RealIdentityFacade uses for it; only the members the facade calls.
package com.alibaba.security.cloud.build;

public class Rb {
    public Qa a;

    public static class a_2 {
        public static final Rb a = new Rb();
    }
}
