// Stand-in for the Baidu location SDK (BaiduLBS_Android, not served): only the members the project calls.
package com.baidu.location;

/**
 * Setters keep nothing; LocationClient ignores options here.
 */
public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void setOpenGps(boolean openGps) {
    }
}
