// Stand-in for the SenseTime STMobile SDK (native, not served): only the members the project calls.
// Its licence is refused here (see senseme.effects.utils.STLicenseUtils), so, as the real SDK does
// without a valid licence, every engine instance fails to be created (ST_E_INVALID_AUTH) and the
// processing calls answer that error: frames pass through unchanged.
package com.sensetime.stmobile;

public class STMobileStreamFilterNative {
    public int createInstance() {
        return STCommon.ST_E_INVALID_AUTH;
    }

    public int setStyle(String styleModelPath) {
        return STCommon.ST_E_INVALID_AUTH;
    }

    public int setParam(int type, float value) {
        return STCommon.ST_E_INVALID_AUTH;
    }

    public int processTexture(int textureIn, int width, int height, int textureOut) {
        return STCommon.ST_E_INVALID_AUTH;
    }

    public void destroyInstance() {
    }
}
