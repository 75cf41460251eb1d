// Stand-in for the Alibaba real-person verification SDK (RPSDK, not served): an internal class under the
// name that rp.sdk.facade.RealIdentityFacade uses for it; only the members the facade calls.
package com.alibaba.security.cloud.build;

public class L {
}
