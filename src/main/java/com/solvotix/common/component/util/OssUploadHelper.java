/*
 * Uploads one picture in two steps. First it asks the backend, through the encrypted form POST,
 * for temporary credentials, a bucket and the object's upload path. Then a RequestFactory builds
 * the put request from that answer, either from a file path or from bytes, and a new OSS client
 * sends it. The callback gets the put result with the token on success. A failed token request
 * ends in onFailure with no request.
 */
package com.solvotix.common.component.util;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.Utils;
import com.rxjava.rxlife.RxLife;
import com.solvotix.common.component.entity.UploadToken;

import java.io.File;

import rxhttp.wrapper.param.RxHttp;

/**
 * Uploads one picture: asks /pub/upload/getUploadInfo for an STS token and the object's path,
 * then puts the file (or bytes) to OSS; the callback gets the token (with the picture's URL and
 * id) on success. The request ends with the owner.
 */
public class OssUploadHelper {

    /**
     * Every upload goes to this one endpoint; the bucket and path come from the token.
     */
    private static final String ENDPOINT = "http://oss-cn-hangzhou.aliyuncs.com";

    private final LifecycleOwner owner;

    public OssUploadHelper(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** picType and uploadSourceType as the server knows them (e.g. 8 avatar, 12 live cover, 13 video-chat shot). */
    public void uploadFile(int picType, int uploadSourceType, String path, OnImageUploadCallBack callBack) {
        // The server is sent the file's own name, without its directory.
        String name = new File(path).getName();
        upload(picType, uploadSourceType, name, token -> new PutObjectRequest(token.getBucketName(),
                token.getPicInfo().get(0).getUploadPath(), path), callBack);
    }

    public void uploadFile(int picType, int uploadSourceType, byte[] data, OnImageUploadCallBack callBack) {
        // Bytes have no name, so one is made from the current time in milliseconds with ".jpg",
        // for example "1700000000000.jpg".
        String name = System.currentTimeMillis() + ".jpg";
        upload(picType, uploadSourceType, name, token -> new PutObjectRequest(token.getBucketName(),
                token.getPicInfo().get(0).getUploadPath(), data), callBack);
    }

    /**
     * The put request is built only after the token arrives, because the bucket and path are known
     * only then.
     */
    private void upload(int picType, int uploadSourceType, String fileName, RequestFactory factory, OnImageUploadCallBack callBack) {
        RxHttp.postEncryptForm("/pub/upload/getUploadInfo")
                .add("picType", picType)
                .add("uploadSourceType", uploadSourceType)
                .add("uploadfilenames", fileName)
                .asResponse(UploadToken.class)
                .as(RxLife.as(owner))
                .subscribe(token -> {
                    // A new client with this token's credentials is made for each upload, so each
                    // upload uses the credentials issued for it.
                    OSSStsTokenCredentialProvider credentials = new OSSStsTokenCredentialProvider(token.getAccessKeyId(),
                            token.getAccessKeySecret(), token.getSecurityToken());
                    // Only the first picInfo entry is used, since one file name is sent per
                    // request.
                    PutObjectRequest request = factory.create(token);
                    new OSSClient(Utils.getApp(), ENDPOINT, credentials).asyncPutObject(request,
                            new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    callBack.onSuccess(request, result, token);
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                    callBack.onFailure(request, clientException, serviceException);
                                }
                            });
                }, throwable -> callBack.onFailure(null, new ClientException(throwable.getMessage()), null));
    }

    /**
     * Builds the put request for the file or for the bytes once the bucket and path are known.
     */
    private interface RequestFactory {
        PutObjectRequest create(UploadToken token);
    }

    /** Called on a worker thread. */
    public interface OnImageUploadCallBack {
        void onSuccess(PutObjectRequest request, PutObjectResult result, UploadToken uploadToken);

        void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException);
    }
}
