package com.netease.nimlib.sdk;

import java.io.Serializable;

/** Stands in for the NetEase NIM SDK: com.netease.nimlib.sdk.Observer (called on the main looper). */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
