// Stand-in for the SenseTime STMobile SDK (native, not served): only the members the project calls.
// Its licence is refused here (see senseme.effects.utils.STLicenseUtils), so, as the real SDK does
// without a valid licence, every engine instance fails to be created (ST_E_INVALID_AUTH) and the
// processing calls answer that error: frames pass through unchanged.
package com.sensetime.stmobile;

import android.content.res.AssetManager;

import com.sensetime.stmobile.model.STHumanAction;

public class STMobileHumanActionNative {
    public int createInstanceFromAssetFile(String assetModelPath, int config, AssetManager assetManager) {
        return STCommon.ST_E_INVALID_AUTH;
    }

    public STHumanAction humanActionDetect(byte[] imgData, int imageFormat, long detectConfig, int imageRotate, int imageWidth, int imageHeight) {
        return null;
    }

    public void destroyInstance() {
    }
}
