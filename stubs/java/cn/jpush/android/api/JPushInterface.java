// Stand-in for JPush Android SDK (cn.jiguang.sdk:jpush, not served; the served io.github.jpush:jiguang-sdk is the server-side API): only the members the project calls.
// No push server is reachable: the connection is up only once a CONNECTION broadcast says so (as the
// real SDK's service sends it to the app's JPushMessageReceiver), and the alias is kept here.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";

    static volatile boolean connected;
    static volatile String alias;

    /** Called by JPushMessageReceiver when the service's CONNECTION broadcast arrives. */
    public static void onConnectionChanged(boolean isConnected) {
        connected = isConnected;
    }

    public static boolean getConnectionState(Context context) {
        return connected;
    }

    /**
     * Only stores the alias; nothing is sent and onAliasOperatorResult never follows, whereas the
     * JPush SDK registers the alias with its server and reports the result to the receiver.
     */
    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void clearAllNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
    }
}
