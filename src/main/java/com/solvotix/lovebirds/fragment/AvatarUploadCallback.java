/*
 * Applies the result of an image upload started from EditHeadFragment to that fragment's state. On
 * failure it only shows a toast. On success it records the first uploaded picture's id and URL on
 * the fragment, clears the preset selection and saves the new picture id right away.
 */
package com.solvotix.lovebirds.fragment;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.entity.UploadToken;
import com.solvotix.common.component.util.OssUploadHelper;

class AvatarUploadCallback implements OssUploadHelper.OnImageUploadCallBack {
    final EditHeadFragment fragment;

    AvatarUploadCallback(EditHeadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        ToastUtils.showShort("头像上传失败");
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, UploadToken uploadToken) {
        fragment.subscribeTask(() -> {
            UploadToken.PicInfoBean info = uploadToken.getPicInfo().get(0);
            fragment.selectedPicId = info.getPicId();
            fragment.binding.setText(info.getPicUrl());
            // Position -1 means no preset row is selected. saveHeadPic checks for this and then
            // publishes the URL held in the binding instead of a preset image.
            fragment.adapter.setSelectedPosition(-1);
            fragment.adapter.notifyDataSetChanged();
            fragment.saveHeadPic(fragment.selectedPicId);
        });
    }
}
