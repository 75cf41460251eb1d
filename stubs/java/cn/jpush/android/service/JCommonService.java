// Stand-in for JPush Android SDK (cn.jiguang.sdk:jpush, not served; the served io.github.jpush:jiguang-sdk is the server-side API): only the members the project calls.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
