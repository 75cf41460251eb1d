/*
 * Handles push SDK callbacks. Once connected, it binds the device alias to the current user id and
 * retries that binding on error 6002. When a notification is tapped, its extras are reported to
 * the server and then handed to the running MainActivity. If no activities are alive, the extras
 * go to LoginActivity in a new task instead. Custom messages always open LoginActivity, and the
 * remaining callbacks take no action.
 */
package com.solvotix.lovebirds.jg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.solvalio.live.host.LiveHostActivity;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.entity.User;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.lovebirds.LoginActivity;
import com.solvotix.lovebirds.MainActivity;
import com.solvotix.onetonechat.component.activity.MatchVideochatActivity;
import com.solvotix.onetonechat.component.activity.MatchVideochatSmallActivity;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.solvotix.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import rxhttp.wrapper.param.RxHttp;

public class JPushReceiver extends JPushMessageReceiver {

    /**
     * Counts alias retries made by this receiver instance; once it reaches 5, further 6002 results
     * are ignored.
     */
    private int retryCount;

    @Override
    public void onRegister(Context context, String s) {
    }

    @Override
    public void onConnected(Context context, boolean b) {
        // Only a successful connection triggers alias binding, because JPushHelper.setAlias also
        // returns early while disconnected.
        if (b) {
            JPushHelper.setAlias(context, String.valueOf(User.get().getUserId()));
        }
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {

    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // Error 6002 re-issues setAlias with the current user id, up to five times in total. The
        // count rises even when setAlias returns early for "-1" or for no connection.
        if (jPushMessage.getErrorCode() == 6002 && retryCount < 5) {
            retryCount++;
            JPushHelper.setAlias(context, String.valueOf(User.get().getUserId()));
            FxLog.logE("jpush", "setAlias timeout", jPushMessage.toString());
        }
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        openLoginScreen(context, customMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {

    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        String notificationExtras = notificationMessage.notificationExtras;
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        if (!TextUtils.isEmpty(notificationMessage.notificationExtras)) {
            // The report runs in the background and its result is discarded; a failure is only
            // logged, so the navigation below does not wait on it.
            RxHttp.postEncryptForm("/msgOffline/report")
                    .asString()
                    .subscribe(s -> {
                    }, throwable -> FxLog.printLogD("JPushReceiver", "offline report error"));
            ArrayList<Activity> activityStack = BaseApplication.getInstance().getActivityStack();
            // With activities alive, navigation happens only if a MainActivity is among them;
            // otherwise the tap ends after the report.
            if (activityStack != null && activityStack.size() > 0) {
                List<Activity> list = StreamSupport.stream(activityStack).filter(activity -> activity instanceof MainActivity).collect(Collectors.toList());
                if (list != null && list.size() > 0) {
                    if (activityStack.size() > 1) {
                        // The entry just before the last one decides the outcome. A live-host,
                        // match video chat or AV chat screen there refuses the jump with a toast,
                        // and so does a debug build running without logging. For example, the
                        // stack [MainActivity, LiveHostActivity, X] gives next = LiveHostActivity,
                        // so the toast is shown.
                        Activity next = activityStack.get(activityStack.size() - 2);
                        if (!(next instanceof LiveHostActivity) && !(next instanceof MatchVideochatSmallActivity) && !(next instanceof MatchVideochatActivity)
                                && !(next instanceof AvVideoChatActivity)
                                && (!BaseApplication.isDebug || BaseApplication.isLogEnabled)) {
                            MainActivity mainActivity = (MainActivity) list.get(0);
                            mainActivity.handlePushExtras(notificationMessage.notificationExtras);
                        } else {
                            ToastUtils2.showShortToast("当前页面不允许跳转");
                        }
                    } else {
                        // A lone activity must be the MainActivity found above, so the extras go
                        // to it without the screen check.
                        MainActivity mainActivity = (MainActivity) list.get(0);
                        mainActivity.handlePushExtras(notificationMessage.notificationExtras);
                    }
                }
            } else {
                // No tracked activity means LoginActivity receives the extras.
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-activity
                // context.
                context.startActivity(LoginActivity.createExtrasIntent(context, notificationMessage.notificationExtras)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
    }

    private void openLoginScreen(Context context, CustomMessage customMessage) {
        final Intent intent = new Intent(context, LoginActivity.class);
        // Starts LoginActivity as a new task; CLEAR_TOP drops any activities above an existing
        // LoginActivity in that task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
