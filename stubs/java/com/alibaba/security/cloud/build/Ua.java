// Stand-in for the Alibaba real-person verification SDK (RPSDK, not served): an internal class under the
// name that rp.sdk.facade.RealIdentityFacade uses for it; only the members the facade calls.
// Keeps the SDK's context, the task id and the time of the last start; a(interval) tells whether
// the last start is more recent than the interval.
package com.alibaba.security.cloud.build;

import android.content.Context;

import java.io.File;

public class Ua {
    public static Context e;
    public static String f;
    private static volatile long lastStart;

    public static boolean a(long intervalMs) {
        return System.currentTimeMillis() - lastStart < intervalMs;
    }

    public static void a(Context context) {
        lastStart = System.currentTimeMillis();
    }

    /** Checks that a native library is packaged with the app. */
    public static boolean a(Context context, String libName) {
        return new File(context.getApplicationInfo().nativeLibraryDir, libName).exists();
    }
}
