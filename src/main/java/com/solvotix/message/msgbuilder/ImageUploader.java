/*
 * Uploads one local image to OSS: compressAndUpload compresses it and keeps the compressed path in
 * a field, then the server is asked for temporary credentials and an upload path, the compressed
 * file is put there, and the original path is emitted with the resulting URL.
 */
package com.solvotix.message.msgbuilder;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.entity.UploadToken;
import com.solvotix.common.component.util.BitmapUtil;

import io.reactivex.Observable;

import rxhttp.wrapper.param.RxHttp;

public class ImageUploader {

    /**
     * Set only inside compressAndUpload and read by uploadToOss, so uploadToOss must not run
     * before compression finishes.
     */
    private String compressedPath;
    private int picType;
    private int uploadSourceType;
    private String filePath;

    public ImageUploader(int picType, int uploadSourceType, String filePath) {
        this.picType = picType;
        this.uploadSourceType = uploadSourceType;
        this.filePath = filePath;
    }

    /**
     * Any failure in the credential request or the upload becomes a result with an empty URL
     * instead of an error.
     */
    private Observable<UploadResult> uploadToOss() {
        // The posted file name is the text after the last slash, so "/sdcard/a/b.jpg" gives
        // "b.jpg"; with no slash, lastIndexOf returns -1 and the whole path is sent.
        return RxHttp.postEncryptForm("/pub/upload/getUploadInfo")
                .subscribeOnCurrent()
                .add("picType", picType)
                .add("uploadSourceType", uploadSourceType)
                .add("uploadfilenames", filePath.substring(filePath.lastIndexOf("/") + 1))
                .asResponse(UploadToken.class)
                .map(info -> {
                    OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(info.getAccessKeyId(), info.getAccessKeySecret(), info.getSecurityToken());
                    OSSClient ossClient = new OSSClient(Utils.getApp(), "https://oss-cn-hangzhou.aliyuncs.com", credentialProvider);
                    // Only the first picInfo entry is used, both for this upload path and for the
                    // URL below; putObject runs synchronously inside the map.
                    ossClient.putObject(new PutObjectRequest(info.getBucketName(), info.getPicInfo().get(0).getUploadPath(), compressedPath));
                    return new UploadResult(filePath, info.getPicInfo().get(0).getPicUrl());
                }).onErrorReturn(throwable -> new UploadResult(filePath, ""));
    }

    public Observable<UploadResult> compressAndUpload() {
        return BitmapUtil.compressImage(filePath).flatMap(
                file -> {
                    compressedPath = file.getAbsolutePath();
                    return uploadToOss();
                }
        );
    }

    public static class UploadResult {
        private String localPath;
        private String picUrl;

        public UploadResult(String localPath, String picUrl) {
            this.localPath = localPath;
            this.picUrl = picUrl;
        }

        public String getFilePath() {
            return localPath;
        }

        public String getUrl() {
            return picUrl;
        }
    }
}
