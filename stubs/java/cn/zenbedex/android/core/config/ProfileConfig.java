// Stand-in for the device-fingerprint SDK (cn.zenbedex.android, renamed; not served) that
// cn.zenbedex.android.core.DeviceInfoCollector calls: only the members it uses. Nothing is collected
// or sent here; every value is inert.
package cn.zenbedex.android.core.config;

public class ProfileConfig {
    public static String sdkName = "";
    public static String sdkVersion = "";
    public static String productionUrl = "";
    public static String sandboxUrl = "";
    public static String profilePath = "";
}
