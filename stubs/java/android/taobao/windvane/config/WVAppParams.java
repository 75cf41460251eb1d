// Stand-in for Alibaba WindVane (the web bridge bundled with the real-person verification SDK, not served): only the members the project calls.
package android.taobao.windvane.config;

public class WVAppParams {
    public String imei;
    public String imsi;
    public String ttid;
    public String appTag;
    public String appVersion;
    public String appKey;
}
