package com.netease.nimlib.sdk;

/** Stands in for the NetEase NIM SDK: com.netease.nimlib.sdk.InvocationFuture. */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
