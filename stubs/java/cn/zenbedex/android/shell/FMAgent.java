// Stand-in for the device-fingerprint SDK (cn.zenbedex.android, renamed; not served) that
// cn.zenbedex.android.core.DeviceInfoCollector calls: only the members it uses. Nothing is collected
// or sent here; every value is inert.
package cn.zenbedex.android.shell;

import android.content.Context;

import cn.zenbedex.android.shell.inter.FMCallback;

import java.util.HashMap;
import java.util.Map;

public class FMAgent {
    public static final String ENV_PRODUCTION = "production";
    public static final String ENV_SANDBOX = "sandbox";
    public static final int STATUS_COLLECTING = 1;
    public static final int STATUS_PROFILING = 2;
    public static final int STATUS_SUCCESSFUL = 3;
    public static final int STATUS_FAILED = 4;
    public static volatile int mStatus;
    public static long mStartInitTime = System.currentTimeMillis();
    public static FMCallback mfmCallBack;
    public static Map<String, Object> mOptions = new HashMap<>();

    /** Remembers the options; the stand-in starts no collection. */
    public static void initWithOptions(Context context, String env, Map<String, Object> options) {
        mOptions = options == null ? new HashMap<>() : options;
        mStartInitTime = System.currentTimeMillis();
    }
}
