package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

/** Stands in for the NetEase NIM SDK: com.netease.nimlib.sdk.auth.AuthService (login through the stand-in server's NIM relay). */
public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
