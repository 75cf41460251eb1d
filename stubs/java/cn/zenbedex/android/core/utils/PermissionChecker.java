// Stand-in for the device-fingerprint SDK (cn.zenbedex.android, renamed; not served) that
// cn.zenbedex.android.core.DeviceInfoCollector calls: only the members it uses. Nothing is collected
// or sent here; every value is inert.
package cn.zenbedex.android.core.utils;

import android.content.Context;

public class PermissionChecker {
    public static boolean isGranted(Context context) {
        return false;
    }
}
