// Stand-in for the Alibaba real-person verification SDK (RPSDK, not served): only the members the project calls.
// Logs to logcat; nothing is reported anywhere.
package com.alibaba.security.biometrics.monitor;

import android.util.Log;

public class AppStableMonitor {
    private static boolean logEnabled;

    public static void init(boolean enableLog) {
        logEnabled = enableLog;
    }

    public static void log(String msg, String taskId, String extra) {
        if (logEnabled) {
            Log.i("AppStableMonitor", msg + " " + taskId + " " + extra);
        }
    }

    public static void startCrashMonitor() {
    }
}
