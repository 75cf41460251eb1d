package com.alibaba.sdk.android.oss;

/** Stands in for Aliyun OSS's com.alibaba.sdk.android.oss.ClientException (network or local failure). */
public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
