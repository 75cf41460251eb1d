/*
 * Static wrappers over JPushInterface that bind or remove the device alias and clear shown
 * notifications. setAlias does nothing for the "-1" id or while the push connection is down.
 */
package com.solvotix.lovebirds.jg;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JPushHelper {
    public static void setAlias(final Context context, String alias) {
        if ("-1".equals(alias)) {
            return;
        }
        if (!JPushInterface.getConnectionState(context)) {
            return;
        }
        // The current time, truncated to int, serves as this operation's sequence number.
        JPushInterface.setAlias(context, (int) System.currentTimeMillis(), alias);
    }

    public static void deleteAlias(Context context) {
        JPushInterface.deleteAlias(context, (int) System.currentTimeMillis());
    }

    public static void clearAllNotifications(Context context) {
        JPushInterface.clearAllNotifications(context);
    }
}
