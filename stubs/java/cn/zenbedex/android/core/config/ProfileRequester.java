// Stand-in for the device-fingerprint SDK (cn.zenbedex.android, renamed; not served) that
// cn.zenbedex.android.core.DeviceInfoCollector calls: only the members it uses. Nothing is collected
// or sent here; every value is inert.
package cn.zenbedex.android.core.config;

public class ProfileRequester {
    public static String environment;
    public static boolean secureMode;
    public static String baseUrl;
    public static String fallbackUrl;
    public static String productionUrl;
    public static String partnerCode;
    public static boolean testMode;
    public static boolean alwaysDemote;
    public static int profileType;
    public static String urlPrefix;
    public static String extraParam;
    public static boolean useV2;
}
