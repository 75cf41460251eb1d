// Stand-in for the device-fingerprint SDK (cn.zenbedex.android, renamed; not served) that
// cn.zenbedex.android.core.DeviceInfoCollector calls: only the members it uses. Nothing is collected
// or sent here; every value is inert.
package cn.zenbedex.android.core.net;

import java.util.Map;

/** Sends nothing: no profile server here. */
public class ProfileUploader {
    public static String request(String url, Map<String, String> params, byte[] profile, int mode) {
        return "";
    }

    public static String buildPayload(String url, Map<String, String> params) {
        return url + params;
    }
}
