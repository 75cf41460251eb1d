package com.netease.nimlib.sdk;

/** Stands in for the NetEase NIM SDK: com.netease.nimlib.sdk.AbortableFuture. */
public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
