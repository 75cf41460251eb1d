// Stand-in for Alibaba WindVane (the web bridge bundled with the real-person verification SDK, not served): only the members the project calls.
package android.taobao.windvane.jsbridge;

public class WVJsBridge {
    private static final WVJsBridge instance = new WVJsBridge();

    public static WVJsBridge getInstance() {
        return instance;
    }

    public void init() {
    }
}
