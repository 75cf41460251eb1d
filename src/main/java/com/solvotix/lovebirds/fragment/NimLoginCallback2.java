/*
 * NIM sign-in callback for LoginFragment. With code 200, an account flagged as logged out
 * (getIsLogOut() == 1) gets the cancel-logoff dialog. An account needing a phone moves the shared
 * state to 6, and any other account moves it to 1, reports an event and shows a success toast. The
 * heartbeat starts after every 200, including the logoff case. Any other code is logged with its
 * exception and shown as a generic failure toast.
 */
package com.solvotix.lovebirds.fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.entity.Login;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.lovebirds.AppHolder;
import com.solvotix.lovebirds.support.HeartbeatManager;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.LoginInfo;

class NimLoginCallback2 extends RequestCallbackWrapper<LoginInfo> {
    final LoginFragment fragment;
    final Login login;

    NimLoginCallback2(LoginFragment fragment, Login login) {
        this.fragment = fragment;
        this.login = login;
    }

    @Override
    public void onResult(int code, LoginInfo result, Throwable exception) {
        if (code == 200) {
            if (login.getIsLogOut() == 1) {
                fragment.showCancelLogOffDialog(login.getUserId(), login.getSessionKey(), login.getLogOutMsg());
            } else {
                if (login.isNeedBindPhone()) {
                    fragment.viewModel.setLoginState(6);
                } else {
                    fragment.viewModel.setLoginState(1);
                    AppHolder.getInstance().reportZenbeDexEvent(2);
                    ToastUtils.showShort("登录成功");
                }
            }
            HeartbeatManager.startHeartbeat();
        } else {
            FxLog.logE("NIM LOGIN", "云信 登录失败", "code=" + code + " exception=" + exception);
            ToastUtils.showShort("登录失败,请稍后再试～");
        }
    }
}
