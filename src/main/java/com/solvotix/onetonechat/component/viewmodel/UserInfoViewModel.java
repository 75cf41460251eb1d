/*
 * Fetches one user's video chat profile from the server and publishes it through a LiveData that
 * screens observe. Each loadUserInfo call posts the user id to the endpoint and replaces the
 * LiveData value with the response, so observers see only the latest load.
 */
package com.solvotix.onetonechat.component.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvotix.common.component.base.viewmodel.BaseViewModel;
import com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class UserInfoViewModel extends BaseViewModel {
    private MutableLiveData<HttpGetUserInfoResponse> userInfoLiveData = new MutableLiveData<>();

    public UserInfoViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<HttpGetUserInfoResponse> getUserInfoLiveData() {
        return this.userInfoLiveData;
    }

    public void loadUserInfo(long userId) {
        // RxLife binds the subscription to this view model's scope so it can be disposed along
        // with it.
        RxHttp.postEncryptForm("/videoChat/getVideoChatUserInfo").add("touserId", Long.valueOf(userId)).asResponse(HttpGetUserInfoResponse.class).onErrorReturn(e -> null).as(RxLife.as(this)).subscribe(response -> {
            this.userInfoLiveData.setValue(response);
        }, UserInfoErrorHandler.INSTANCE);
    }
}
