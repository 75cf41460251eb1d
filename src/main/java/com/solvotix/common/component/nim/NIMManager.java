/*
 * Sets up the NetEase IM client and its listeners, and wraps login and logout. init must run
 * before login or any NIMClient service call. Observers are registered only in the main process:
 * incoming messages are handed one by one to NIMDispatcher, and online-status changes show a
 * message for codes 7, 8, 9 and 11.
 */
package com.solvotix.common.component.nim;

import android.content.Context;

import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.DomainConfig;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.util.TimeHelper;
import com.solvotix.fxloglib.core.FxLog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.util.NIMUtil;

public class NIMManager {

    public static void init(Context context) {

        SDKOptions options = new SDKOptions();
        options.appKey = DomainConfig.isReleaseEnv ? 
                "YOUR_NIM_APP_KEY" : "YOUR_NIM_APP_KEY";
        FxLog.printLogE("LJX", "init appKey=" + options.appKey);
                // No login info is passed here, so a session starts only through login().
                NIMClient.init(context, null, options);
        // 以下逻辑只在主进程初始化时执行
        if (NIMUtil.isMainProcess(context)) {
            observeReceiveMessage();
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(code -> {
                FxLog.printLogD("NIMStatusCode", "StatusCode code=" + code.getValue());
                // 7 and 8 share the other-device message, stamped with the current local time.
                if (code.getValue() == 7 || code.getValue() == 8) {
                    StringBuilder tip = new StringBuilder();
                    tip.append("你的账号于 ");
                    tip.append(TimeHelper.getTimeString(System.currentTimeMillis(), true));
                    tip.append(" 在另一台设备登录。如非本人操作，则账号存在安全风险，建议联系客服紧急冻结账号进行风险排查。");
                    BaseApplication.getInstance().showMessage(tip.toString());
                } else if (code.getValue() == 9) {
                    BaseApplication.getInstance().showMessage("你的账号被服务器禁止登录");
                } else if (code.getValue() == 11) {
                    BaseApplication.getInstance().showMessage("用户名或密码错误 ");
                }
                // The four codes that show a message are logged as errors with the IM account;
                // every other status change is only a warning.
                if (code.getValue() == 7 || code.getValue() == 8 || code.getValue() == 9 ||
                        code.getValue() == 11) {
                    FxLog.logE("NIM", "StatusCode", "StatusCode code=" + code.getValue()
                            + " ;yxAccount:" + User.get().getYxAccount());
                } else {
                    FxLog.logW("NIM", "StatusCode code=" + code.getValue());
                }
            }, true);
        }
    }

    public static void login(String yxAccount, String yxLoginToken, RequestCallback<LoginInfo> callback) {
        LoginInfo info = new LoginInfo(yxAccount, yxLoginToken);
        // Success or failure reaches only the caller's callback.
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);
    }

    public static void logout() {
        NIMClient.getService(AuthService.class).logout();
    }

    /**
     * 接收单聊消息
     */
    public static void observeReceiveMessage() {
        // true registers the observer. Messages in a batch are dispatched in list order.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messages -> {
            for (IMMessage message : messages) {
                NIMDispatcher.dispatchMsg(message);
            }
        }, true);
    }

}
