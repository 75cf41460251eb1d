// Stand-in for the device-fingerprint SDK (cn.zenbedex.android, renamed; not served) that
// cn.zenbedex.android.core.DeviceInfoCollector calls: only the members it uses. Nothing is collected
// or sent here; every value is inert.
package cn.zenbedex.android.shell.common;

import android.content.Context;

/** The SDK native helper: no native library here, so these calls do nothing. */
public class HelperJNI {
    public static void setContext(Context context) {
    }

    public static void exprot(int key, int value) {
    }

    public static String err0r(String code, String msg) {
        return code + ":" + msg;
    }
}
