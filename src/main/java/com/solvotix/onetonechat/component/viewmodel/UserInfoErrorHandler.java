/*
 * Shared stateless OnError that reports a failed user-info fetch by passing a fixed Chinese
 * message, roughly "failed to get user info", to ErrorInfo.show.
 */
package com.solvotix.onetonechat.component.viewmodel;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class UserInfoErrorHandler implements OnError {
    public static final UserInfoErrorHandler INSTANCE = new UserInfoErrorHandler();

    private UserInfoErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        errorInfo.show("获取用户信息失败～");
    }
}
