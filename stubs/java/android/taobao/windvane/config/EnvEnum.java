// Stand-in for Alibaba WindVane (the web bridge bundled with the real-person verification SDK, not served): only the members the project calls.
package android.taobao.windvane.config;

public enum EnvEnum {
    ONLINE
}
