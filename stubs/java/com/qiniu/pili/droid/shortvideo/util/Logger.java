// Stand-in for Qiniu PLDroidShortVideo SDK internals (not served), compile shells for the SDK-side
// transcode classes under src/main/java (which nothing in the app calls): only the members they use.
package com.qiniu.pili.droid.shortvideo.util;

import android.util.Log;

public class Logger {
    public static final Logger TRANSCODER = new Logger("Transcoder");

    private final String module;

    private Logger(String module) {
        this.module = module;
    }

    public void v(String tag, String msg) {
        Log.v(tag, module + ": " + msg);
    }

    public void i(String tag, String msg) {
        Log.i(tag, module + ": " + msg);
    }

    public void w(String tag, String msg) {
        Log.w(tag, module + ": " + msg);
    }

    public void e(String tag, String msg) {
        Log.e(tag, module + ": " + msg);
    }
}
