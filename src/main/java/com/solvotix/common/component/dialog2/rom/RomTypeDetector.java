/*
 * Matches the device maker against fixed name fragments so callers can pick a ROM-specific path,
 * and supplies the steps those paths share. These are opening the app's settings page, opening the
 * overlay permission page, and reading the overlay op through AppOpsManager by reflection. Every
 * page opener goes through start, which adds FLAG_ACTIVITY_NEW_TASK when the context is not an
 * Activity. The maker checks keep no state and can be called in any order.
 */
package com.solvotix.common.component.dialog2.rom;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Tells the phone makers whose ROMs need their own overlay ("悬浮窗") permission handling, and
 * holds the shared steps of their adapters.
 */
public class RomTypeDetector {

    /**
     * True when the lowercased maker contains any of the given fragments, for example "HUAWEI"
     * becomes "huawei" and isRomC matches. A null MANUFACTURER becomes an empty string, so no
     * listed maker matches.
     */
    private static boolean is(String... makers) {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
        for (String m : makers) {
            if (maker.contains(m)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRomA() {
        return is("xiaomi");
    }

    public static boolean isRomB() {
        return is("meizu");
    }

    public static boolean isRomC() {
        return is("huawei", "honor");
    }

    public static boolean isRomD() {
        return is("oppo");
    }

    public static boolean isRomE() {
        return is("360", "qiku");
    }

    public static boolean isRomF() {
        return is("vivo");
    }

    public static boolean isRomG() {
        return is("oneplus");
    }

    /** The app's own page in the system settings. */
    public static void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        start(context, intent);
    }

    /** The system's overlay permission page for this app (API 23+). */
    public static void requestOverlayPermission(Context context) throws NoSuchFieldException, IllegalAccessException {
        // The action constant is read by reflection, and a missing field is not caught here but
        // thrown to the caller as NoSuchFieldException.
        String action = (String) Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION").get(null);
        start(context, new Intent(action, Uri.parse("package:" + context.getPackageName())));
    }

    static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context, such as the Application, needs a new
        // task or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** AppOps check of the overlay operation (op 24), as the old ROMs keep it; true when it cannot be read. */
    static boolean checkOp(Context context) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method method = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            // Outside a binder call, Binder.getCallingUid is this app's own uid. Any failure falls
            // to the catch, including a missing hidden method or a failed cast of the reflective
            // result.
            return (int) method.invoke(manager, 24, Binder.getCallingUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return true;
        }
    }
}
