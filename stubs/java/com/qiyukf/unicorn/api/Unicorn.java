// Stand-in for NetEase Qiyu customer service SDK (com.qiyukf.unicorn, not served): only the members the project calls.
// The real SDK opens its own chat screen (ServiceMessageActivity) and talks to Qiyu's servers; here
// openServiceActivity starts an intent for that screen carrying the title and the consult source's
// fields, and the unread count stays 0 (no agent can answer).
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class Unicorn {
    private static Context appContext;
    private static YSFUserInfo userInfo;
    private static final List<UnreadCountChangeListener> listeners = new ArrayList<>();

    public static boolean init(Context context, String appKey, YSFOptions ysfOptions, UnicornImageLoader imageLoader) {
        appContext = context.getApplicationContext();
        return true;
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static boolean isServiceAvailable() {
        return appContext != null;
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (add) {
            listeners.add(listener);
        } else {
            listeners.remove(listener);
        }
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Intent intent = new Intent().setComponent(new ComponentName(context.getPackageName(),
                "com.qiyukf.unicorn.ui.activity.ServiceMessageActivity"));
        intent.putExtra("title", title);
        if (source != null) {
            intent.putExtra("uri", source.uri);
            intent.putExtra("groupId", source.groupId);
            intent.putExtra("robotFirst", source.robotFirst);
        }
        if (userInfo != null) {
            intent.putExtra("userId", userInfo.userId);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
