// Stand-in for the device-fingerprint SDK (cn.zenbedex.android, renamed; not served) that
// cn.zenbedex.android.core.DeviceInfoCollector calls: only the members it uses. Nothing is collected
// or sent here; every value is inert.
package cn.zenbedex.android.core.collect;

import android.content.Context;

/** The stored profile: none here, so a collection stops before any request. */
public class ProfileStorage {
    private static final ProfileStorage INSTANCE = new ProfileStorage();

    public static ProfileStorage getInstance(Context context) {
        return INSTANCE;
    }

    public int getStatus() {
        return 0;
    }

    public void setKey(String key) {
    }

    public byte[] loadProfile() {
        return null;
    }

    public String load(int profileType) {
        return "";
    }
}
