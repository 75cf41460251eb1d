package com.alibaba.sdk.android.oss.common.auth;

/** Stands in for Aliyun OSS's com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider. */
public interface OSSCredentialProvider {
    String getSecurityToken();
}
