// Stand-in for the SenseTime STMobile SDK (native, not served): only the members the project calls.
// Its licence is refused here (see senseme.effects.utils.STLicenseUtils), so, as the real SDK does
// without a valid licence, every engine instance fails to be created (ST_E_INVALID_AUTH) and the
// processing calls answer that error: frames pass through unchanged.
package com.sensetime.stmobile.model;

public class STHumanAction {
    public STMobileFaceInfo[] faces;
    public int faceCount;
}
