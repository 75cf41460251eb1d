/*
 * Delegates to RomTypeDetector: checkPermission returns checkOp's result, and applyPermission
 * calls openSettings.
 */
package com.solvotix.common.component.dialog2.rom;

import android.content.Context;

/**
 * Overlay permission on the ROM that RomTypeDetector.isRomE() tells.
 */
public class RomPermissionAdapterE {

    public static boolean checkPermission(Context context) {
        return RomTypeDetector.checkOp(context);
    }

    public static void applyPermission(Context context) {
        RomTypeDetector.openSettings(context);
    }
}
