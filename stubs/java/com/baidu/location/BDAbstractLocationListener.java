// Stand-in for the Baidu location SDK (BaiduLBS_Android, not served): only the members the project calls.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
