package com.netease.nimlib.sdk;

/** Stands in for the NetEase NIM SDK: com.netease.nimlib.sdk.RequestCallback (results arrive on the main looper). */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
