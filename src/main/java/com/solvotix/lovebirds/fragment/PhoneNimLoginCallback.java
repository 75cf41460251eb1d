/*
 * NIM sign-in callback for PhoneLoginFragment, with the same branches as NimLoginCallback2, so a
 * change to one usually belongs in both. With code 200, a logged-out account (getIsLogOut() == 1)
 * opens the logoff dialog through PhoneLoginFragment.openLogoutDialog. A bind-phone account moves
 * loginViewModel to state 6, and any other account moves it to 1 with an event report and a
 * success toast. The heartbeat starts for every 200. Other codes are logged with the exception and
 * toasted.
 */
package com.solvotix.lovebirds.fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.entity.Login;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.lovebirds.AppHolder;
import com.solvotix.lovebirds.support.HeartbeatManager;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.LoginInfo;

class PhoneNimLoginCallback extends RequestCallbackWrapper<LoginInfo> {
    final PhoneLoginFragment fragment;
    final Login login;

    PhoneNimLoginCallback(PhoneLoginFragment fragment, Login login) {
        this.fragment = fragment;
        this.login = login;
    }

    @Override
    public void onResult(int code, LoginInfo result, Throwable exception) {
        if (code == 200) {
            if (login.getIsLogOut() == 1) {
                PhoneLoginFragment.openLogoutDialog(fragment, login.getUserId(), login.getSessionKey(), login.getLogOutMsg());
            } else {
                if (login.isNeedBindPhone()) {
                    fragment.loginViewModel.setLoginState(6);
                } else {
                    fragment.loginViewModel.setLoginState(1);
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
