/*
 * Links an OSS image upload back to TakePhotoTask: on success, the picture id issued with the
 * upload token is passed to uploadScreenshot along with the host's sessionId.
 */
package com.solvotix.onetonechat.task;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.solvotix.common.component.entity.UploadToken;
import com.solvotix.common.component.util.OssUploadHelper;

class PicUploadCallback implements OssUploadHelper.OnImageUploadCallBack {
    final TakePhotoTask host;

    PicUploadCallback(TakePhotoTask takePhotoTask) {
        this.host = takePhotoTask;
    }

    @Override
    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult, UploadToken uploadToken) {
        // Reads only the first picInfo entry; an empty list would throw here instead of reporting
        // a screenshot.
        String picId = uploadToken.getPicInfo().get(0).getPicId();
        host.uploadScreenshot(picId, host.sessionId);
    }

    @Override
    public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {

    }
}
