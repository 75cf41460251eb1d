// Stand-in for Alibaba WindVane (the web bridge bundled with the real-person verification SDK, not served): only the members the project calls.
package android.taobao.windvane;

import android.content.Context;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.config.WVAppParams;

public class WindVaneSDK {
    public static void openLog(boolean open) {
    }

    public static void setEnvMode(EnvEnum env) {
    }

    /**
     * Empty here; real WindVane initialises its web container.
     */
    public static void init(Context context, WVAppParams appParams) {
    }
}
