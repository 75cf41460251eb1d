/*
 * Process-wide singleton holding the app type, version code and Android ID stored by init, plus
 * device model and OS text built from Build on each call. Before init the values are type "1",
 * version 0 and an empty ID.
 */
package com.solvotix.fxloglib.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

/**
 * App and device facts written with every log record; set once by init.
 */
public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    private String appType = "1";
    private int appVersionCode;
    private String uniqueID = "";

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appType) {
        this.appType = appType;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Any failure reading the package info leaves the version code at 0.
            appVersionCode = info.versionCode;
        } catch (Exception e) {
            appVersionCode = 0;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID is stored as "", so getUniqueID never returns null.
        uniqueID = androidId == null ? "" : androidId;
    }

    public String getAppType() {
        return appType;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getDeviceModelInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getDeviceOs() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public String getUniqueID() {
        return uniqueID;
    }
}
