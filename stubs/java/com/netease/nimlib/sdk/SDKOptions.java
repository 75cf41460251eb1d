package com.netease.nimlib.sdk;

/** Stands in for the NetEase NIM SDK: com.netease.nimlib.sdk.SDKOptions (the fields the app sets). */
public class SDKOptions {
    public String appKey;
    public String sdkStorageRootPath;
    public boolean preloadAttach = true;
}
