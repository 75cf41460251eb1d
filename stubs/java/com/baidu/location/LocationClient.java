// Stand-in for the Baidu location SDK (BaiduLBS_Android, not served): only the members the project calls.
// There is no positioning here: the fix is the one a test gives (setLocation) or the setting
// -Dbaidu.location=latitude,longitude,province,city,district; with neither, no fix is reported.
// start/restart report the fix once to each listener on the main thread, as the real SDK does
// for a single request (scan span 0).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static volatile BDLocation location;

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    /** The fix that start/restart report (tests; the setting is read when this is unset). */
    public static void setLocation(BDLocation fix) {
        location = fix;
    }

    private static BDLocation currentFix() {
        if (location != null) {
            return location;
        }
        String setting = System.getProperty("baidu.location");
        if (setting == null || setting.isEmpty()) {
            return null;
        }
        String[] p = setting.split(",", -1);
        return new BDLocation(Double.parseDouble(p[0]), Double.parseDouble(p[1]),
                p.length > 2 ? p[2] : null, p.length > 3 ? p[3] : null, p.length > 4 ? p[4] : null);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * The option is ignored, so each start reports the fix once whatever scan span was set, while
     * the SDK repeats the fix every scan span of 1000 ms or more.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        report();
    }

    public void restart() {
        start();
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    private void report() {
        BDLocation fix = currentFix();
        if (fix == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) {
                return;
            }
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(fix);
            }
        });
    }
}
