/*
 * Handles the IM login result for a SplashFragment, using the server Login it was created with. On
 * code 200, outside adMode 2, it sets the view model's login state: 6 when a phone must be bound,
 * otherwise 1. In adMode 2 it records that phone flag and loads the splash image instead. Any
 * other code sets state 2, logs and shows a toast.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.entity.Login;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.utils.ToastUtils2;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.LoginInfo;

class NimLoginCallback extends RequestCallbackWrapper<LoginInfo> {
    final SplashFragment owner;
    final Login login;

    NimLoginCallback(SplashFragment splashFragment, Login loginResult) {
        this.owner = splashFragment;
        login = loginResult;
    }

    @Override
    public void onResult(int code, LoginInfo result, Throwable exception) {
        if (code == 200) {
            if (owner.adMode != 2) {
                //判断是否需要绑定手机号
                if (login.isNeedBindPhone()) {
                    owner.viewModel.setLoginState(6);
                } else {
                    owner.viewModel.setLoginState(1);
                }
            } else {
                //直接保存是否要绑定手机号状态
                owner.loginRequired = login.isNeedBindPhone();
                //请求广告图片数据
                owner.loadSplashImage();
            }
            // Checked after the state is set. Since adMode 1 is not 2, mode 1 both sets the login
            // state and opens the ad link, and the failure branch opens it too.
            if (owner.adMode == 1) {
                owner.openAdLink();
            }

        } else {
            owner.viewModel.setLoginState(2);

            if (owner.adMode == 1) {
                owner.openAdLink();
            }

            FxLog.logE("NIM LOGIN", "云信 登录失败", "code=" + code + " exception=" + exception);
            ToastUtils2.showShortToast("登录失败,请稍后再试～");

        }
    }
}
