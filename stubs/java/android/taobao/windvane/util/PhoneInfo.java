// Stand-in for Alibaba WindVane (the web bridge bundled with the real-person verification SDK, not served): only the members the project calls.
// Device ids are not readable by apps on current Android; both answer an empty string.
package android.taobao.windvane.util;

import android.content.Context;

public class PhoneInfo {
    public static String getImei(Context context) {
        return "";
    }

    public static String getImsi(Context context) {
        return "";
    }
}
