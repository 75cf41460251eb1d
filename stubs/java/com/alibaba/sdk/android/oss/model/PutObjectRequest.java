package com.alibaba.sdk.android.oss.model;

/** Stands in for Aliyun OSS's com.alibaba.sdk.android.oss.model.PutObjectRequest (from a file or bytes). */
public class PutObjectRequest {
    /**
     * Unlike the OSS SDK class, no setters: metadata, callbacks and progress listeners cannot be
     * attached.
     */
    private String bucketName;
    private String objectKey;
    private String uploadFilePath;
    private byte[] uploadData;

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    public PutObjectRequest(String bucketName, String objectKey, byte[] uploadData) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadData = uploadData;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }

    public byte[] getUploadData() {
        return uploadData;
    }
}
