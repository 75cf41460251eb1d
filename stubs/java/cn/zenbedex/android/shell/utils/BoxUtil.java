// Stand-in for the device-fingerprint SDK (cn.zenbedex.android, renamed; not served) that
// cn.zenbedex.android.core.DeviceInfoCollector calls: only the members it uses. Nothing is collected
// or sent here; every value is inert.
package cn.zenbedex.android.shell.utils;

import org.json.JSONObject;

public class BoxUtil {
    public static String limitBox(JSONObject box, int profileType) {
        return String.valueOf(box);
    }
}
