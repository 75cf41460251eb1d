// Stand-in for SenseTime's sample utilities shipped with the STMobile SDK (not served): only the members the project calls.
package com.sensetime.senseme.effects.utils;

import android.util.Log;

public class LogUtils {
    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
