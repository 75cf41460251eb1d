/*
 * Receives the NIM SDK login result for a Login that LoginViewModel obtained and turns it into
 * view-model state. On code 200 it sets loginState to 6 when the account still needs a bound phone
 * and to 1 otherwise, then publishes the user id and reports an event through AppHolder. Any other
 * code is logged with the exception and a short toast is shown, and loginState stays unchanged.
 */
package com.solvotix.lovebirds.viewmodel;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.entity.Login;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.lovebirds.AppHolder;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.LoginInfo;

class NimLoginCallback extends RequestCallbackWrapper<LoginInfo> {
    final LoginViewModel viewModel;
    final Login login;

    NimLoginCallback(LoginViewModel viewModel, Login login) {
        this.viewModel = viewModel;
        this.login = login;
    }

    @Override
    public void onResult(int code, LoginInfo result, Throwable exception) {
        if (code == 200) {
            if (login.isNeedBindPhone()) {
                viewModel.setLoginState(6);
            } else {
                viewModel.setLoginState(1);
                ToastUtils.showShort("登录成功");
            }

            viewModel.userId.setValue(login.getUserId());

            AppHolder.getInstance().reportZenbeDexEvent(1);

        } else {
            FxLog.logE("NIM LOGIN", "云信 登录失败", "code=" + code + " exception=" + exception);
            ToastUtils.showShort("登录失败,请稍后再试～");
        }
    }
}
