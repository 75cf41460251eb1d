package com.netease.nimlib.sdk.util;

import android.content.Context;

/** Stands in for the NetEase NIM SDK: com.netease.nimlib.sdk.util.NIMUtil (one process here). */
public class NIMUtil {
    /**
     * Always true in this stub, whatever the context, unlike the NIM SDK, which checks whether the
     * calling process is the app's main one.
     */
    public static boolean isMainProcess(Context context) {
        return true;
    }
}
