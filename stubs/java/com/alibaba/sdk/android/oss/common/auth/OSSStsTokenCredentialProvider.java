package com.alibaba.sdk.android.oss.common.auth;

/**
 * Stands in for Aliyun OSS's com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider:
 * the STS credentials that the stand-in server's /pub/upload/getUploadInfo hands out.
 */
public class OSSStsTokenCredentialProvider implements OSSCredentialProvider {
    private final String accessKeyId;
    private final String secretKeyId;
    private final String securityToken;

    public OSSStsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.secretKeyId = secretKeyId;
        this.securityToken = securityToken;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getSecretKeyId() {
        return secretKeyId;
    }

    /**
     * The OSS SDK interface yields a federation token; here, only this string.
     */
    @Override
    public String getSecurityToken() {
        return securityToken;
    }
}
