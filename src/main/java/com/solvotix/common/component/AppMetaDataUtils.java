/*
 * Reads entries of the app's own manifest meta-data through the package manager, either as a
 * string or as any stored value turned into text.
 */
package com.solvotix.common.component;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppMetaDataUtils {
    public static String getMetaDataString(Context context, String metaData) {
        String channel = "";
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString returns null when the key is absent or holds a non-string value, so
            // the empty default survives only a failed package lookup.
            channel = ai.metaData.getString(metaData);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    public static String getMetaDataValue(Context context, String metaData) {
        Object channel = null;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            channel = ai.metaData.get(metaData);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A missing key gives the literal "1234", so whenever this method returns, the text is
        // non-null; a numeric value such as 100 comes back as "100".
        if (channel == null) {
            channel = "1234";
        }
        return channel.toString();
    }
}
