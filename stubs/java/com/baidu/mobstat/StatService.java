// Stand-in for the Baidu Mobile Statistics SDK (com.baidu.mobstat, not served): only the members the
// project calls; nothing is reported.
package com.baidu.mobstat;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class StatService {
    public static void trackWebView(Context context, WebView webView, WebChromeClient client) {
    }

    public static String getTestDeviceId(Context context) {
        return "";
    }
}
