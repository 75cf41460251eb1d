// Stand-in for the SenseTime STMobile SDK (native, not served): only the members the project calls.
// Its licence is refused here (see senseme.effects.utils.STLicenseUtils), so, as the real SDK does
// without a valid licence, every engine instance fails to be created (ST_E_INVALID_AUTH) and the
// processing calls answer that error: frames pass through unchanged.
package com.sensetime.stmobile;

import android.content.Context;

import com.sensetime.stmobile.model.STHumanAction;

public class STMobileStickerNative {
    public int createInstance(Context context) {
        return STCommon.ST_E_INVALID_AUTH;
    }

    public int addSticker(String path) {
        return 0;
    }

    public int removeSticker(int packageId) {
        return STCommon.ST_E_INVALID_AUTH;
    }

    public long getTriggerAction() {
        return 0;
    }

    public int processTexture(int textureIn, STHumanAction humanAction, int rotate, int frontStickerRotate, int imageWidth, int imageHeight, boolean needsMirroring, Object inputEvent, int textureOut) {
        return STCommon.ST_E_INVALID_AUTH;
    }

    public void removeAvatarModel() {
    }

    public void destroyInstance() {
    }
}
