/*
 * Looks up one application meta-data value and returns it as text. It returns null when the
 * package is not found or when the manifest declares no meta-data at all.
 */
package com.solvotix.third;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads a &lt;meta-data&gt; value of the application from the manifest (e.g. WEIXIN_ID, GOOGLE_ID).
 */
public final class AppMetaData {
    private AppMetaData() {
    }

    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A key missing from the bundle hands null to String.valueOf(Object), which yields the
            // text "null" rather than a null reference. Numeric values come back as their decimal
            // text.
            return info.metaData == null ? null : String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
