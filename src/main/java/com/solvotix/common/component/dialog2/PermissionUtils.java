/*
 * Checks for, and asks for, the permission to draw over other apps. Below API 23, both public
 * methods ask RomTypeDetector which vendor ROM is running and hand off to the matching
 * RomPermissionAdapter. The detector checks run in a fixed order, so a device that matches several
 * ROMs takes the first matching branch. From API 23, the check goes through
 * Settings.canDrawOverlays. The request instead picks a general settings screen, a ROM-specific
 * screen or the overlay permission request.
 */
package com.solvotix.common.component.dialog2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.dialog2.rom.RomPermissionAdapterA;
import com.solvotix.common.component.dialog2.rom.RomPermissionAdapterB;
import com.solvotix.common.component.dialog2.rom.RomPermissionAdapterC;
import com.solvotix.common.component.dialog2.rom.RomPermissionAdapterD;
import com.solvotix.common.component.dialog2.rom.RomPermissionAdapterE;
import com.solvotix.common.component.dialog2.rom.RomTypeDetector;

import java.lang.reflect.Method;

public class PermissionUtils {

    /**
     * 检查悬浮窗权限
     *
     * @return 是否已授权
     */
    public static boolean isPermissionGranted(Context context) {
        // The ROMs are tried in the order C, B, A, E, D; with no match, control falls through to
        // the generic check below.
        if (Build.VERSION.SDK_INT < 23) {
            if (RomTypeDetector.isRomC()) {
                return RomPermissionAdapterC.checkPermission(context);
            } else if (RomTypeDetector.isRomB()) {
                return RomPermissionAdapterB.checkPermission(context);
            } else if (RomTypeDetector.isRomA()) {
                return RomPermissionAdapterA.checkPermission(context);
            } else if (RomTypeDetector.isRomE()) {
                return RomPermissionAdapterE.checkPermission(context);
            } else if (RomTypeDetector.isRomD()) {
                return RomPermissionAdapterD.checkPermission(context);
            }
        }
        // Reached on API 23 and later, and on older devices whose ROM matched none of the five
        // checks.
        return isOverlayGrantedLegacy(context);
    }

    /**
     * 跳转到单独设置页面
     */
    public static void requestPermission(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            if (RomTypeDetector.isRomC()) {
                RomPermissionAdapterC.applyPermission(context);
            } else if (RomTypeDetector.isRomB()) {
                RomPermissionAdapterB.applyPermission(context);
            } else if (RomTypeDetector.isRomA()) {
                RomPermissionAdapterA.applyPermission(context);
            } else if (RomTypeDetector.isRomE()) {
                RomPermissionAdapterE.applyPermission(context);
            } else if (RomTypeDetector.isRomD()) {
                RomPermissionAdapterD.applyPermission(context);
            } else {
                RomTypeDetector.openSettings(context);
            }
        } else {
            // ROM B uses its own adapter at every API level, ahead of every other check.
            if (RomTypeDetector.isRomB()) {
                RomPermissionAdapterB.applyPermission(context);
                return;
            }

            try {
                // These four ROMs get the general settings screen rather than the overlay
                // permission request.
                if (RomTypeDetector.isRomD() || RomTypeDetector.isRomG() || RomTypeDetector.isRomA()
                        || RomTypeDetector.isRomF()) {
                    RomTypeDetector.openSettings(context);
                } else {
                    if (RomTypeDetector.isRomC()) {
                        RomPermissionAdapterC.applyPermissionOnM(context);
                    } else {
                        RomTypeDetector.requestOverlayPermission(context);
                    }
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // The checked reflection exceptions from the calls above are printed and not
                // rethrown, so the caller gets no signal of the failure.
                e.printStackTrace();
            }
        }
    }

    private static boolean isOverlayGrantedLegacy(Context context) {
        // ROM B is checked first, so B devices on API 23 and later use the adapter rather than
        // canDrawOverlays.
        if (RomTypeDetector.isRomB()) {
            return RomPermissionAdapterB.checkPermission(context);
        }

        // Starts as true, so below API 23, and whenever the reflective call throws, the permission
        // counts as granted.
        Boolean result = true;
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                Class clazz = Settings.class;
                // If the lookup or the invoke fails, the error is logged and result stays true.
                Method canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
                result = (Boolean) canDrawOverlays.invoke(null, context);
            } catch (Exception e) {
                Log.e("PermissionUtils", Log.getStackTraceString(e));
            }
        }
        return result;
    }

    /**
     * Acts only on API 23 and later: it opens the overlay screen for this app's package, and the
     * result comes back to the fragment with request code 100; below 23 it does nothing.
     */
    public static void openOverlaySettings(Fragment fragment) {
        //启动activity
        if (Build.VERSION.SDK_INT >= 23) {
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            intent.setData(Uri.parse("package:" + BaseApplication.getInstance().getPackageName()));
            fragment.startActivityForResult(intent, 100);
        }
    }
}
