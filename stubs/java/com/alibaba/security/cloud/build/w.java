// Stand-in for the Alibaba real-person verification SDK (RPSDK, not served): an internal class under the
// name that rp.sdk.facade.RealIdentityFacade uses for it; only the members the facade calls.
// Holds the classes registered with the SDK.
package com.alibaba.security.cloud.build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class w {
    public static final List<Class> a = new ArrayList<>();

    public static void a(Class[] classes) {
        a.addAll(Arrays.asList(classes));
    }
}
