/*
 * Delegates to RomTypeDetector: checkOp answers checkPermission, and openSettings handles
 * applyPermission. applyPermissionOnM routes instead to the overlay request.
 */
package com.solvotix.common.component.dialog2.rom;

import android.content.Context;

/**
 * Overlay permission on the ROM that RomTypeDetector.isRomC() tells.
 */
public class RomPermissionAdapterC {

    public static boolean checkPermission(Context context) {
        return RomTypeDetector.checkOp(context);
    }

    public static void applyPermission(Context context) {
        RomTypeDetector.openSettings(context);
    }

    /** From API 23 this ROM also uses the system overlay page. */
    public static void applyPermissionOnM(Context context) throws NoSuchFieldException, IllegalAccessException {
        // The reflection exceptions are declared rather than caught, so the caller must handle
        // them.
        RomTypeDetector.requestOverlayPermission(context);
    }
}
