/*
 * Passes both calls to RomTypeDetector: checkOp answers the check, and openSettings handles the
 * request.
 */
package com.solvotix.common.component.dialog2.rom;

import android.content.Context;

/**
 * Overlay permission on the ROM that RomTypeDetector.isRomB() tells.
 */
public class RomPermissionAdapterB {

    public static boolean checkPermission(Context context) {
        return RomTypeDetector.checkOp(context);
    }

    public static void applyPermission(Context context) {
        RomTypeDetector.openSettings(context);
    }
}
