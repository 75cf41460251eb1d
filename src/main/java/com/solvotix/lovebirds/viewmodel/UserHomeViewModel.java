/*
 * Loads a user's home page data and a short preview of their gifts. loadUserInfo picks the
 * own-home endpoint when targetUserId equals the signed-in user's id and the viewing endpoint
 * otherwise, publishes the UserInfo, and then calls loadGifts with its gift show status. Status 1
 * requests received gifts, 2 requests given gifts, 3 requests both, and any other value requests
 * nothing; each request asks for page 1 with page size 4. onReceivedGiftsError and
 * onGivenGiftsError set the matching LiveData to null.
 */
package com.solvotix.lovebirds.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.solvotix.common.component.base.viewmodel.BaseViewModel;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.lovebirds.entity.ReceiveGift;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class UserHomeViewModel extends BaseViewModel {
    private MediatorLiveData<UserInfo> userInfo = new MediatorLiveData<>();
    private MediatorLiveData<List<ReceiveGift>> receivedGifts = new MediatorLiveData<>();
    private MediatorLiveData<List<ReceiveGift>> givenGifts = new MediatorLiveData<>();

    private long viewerId;
    // 查看的用户id
    private long targetUserId;

    public UserHomeViewModel(@NonNull Application application) {
        super(application);
    }

    // 用户信息获取失败提示
    static void showUserInfoError(ErrorInfo info) throws Exception {
        info.show("\u7528\u6237\u4fe1\u606f\u83b7\u53d6\u5931\u8d25");
    }

    public void setViewerId(long viewerId) {
        this.viewerId = viewerId;
    }

    public void setTargetUserId(long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public LiveData<List<ReceiveGift>> getGivenGifts() {
        return givenGifts;
    }

    public long getTargetUserId() {
        return targetUserId;
    }

    public void loadUserInfo() {
        // User.get() is read at call time, so the endpoint follows whoever is signed in when
        // loadUserInfo runs.
        boolean isSelf = targetUserId == User.get().getUserId();
        String serverPath = isSelf ? "/userHome/getMyHomeInfo" : "/userHome/getViewHomeInfo";
        RxHttp.postEncryptForm(serverPath)
                .add("touserid", targetUserId)
                .asResponse(UserInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(userInfo1 -> {
                    userInfo.setValue(userInfo1);
                    int giftShowStatus = userInfo1.getGiftShowStatus();
                    // Gift loading waits for the user info because the show status decides which
                    // lists to request.
                    loadGifts(giftShowStatus);
                }, UserHomeErrorHandler.INSTANCE);
    }

    public long getViewerId() {
        return viewerId;
    }

    public LiveData<UserInfo> getUserInfo() {
        return userInfo;
    }

    private void loadGifts(int giftShowStatus) {
        // count is the page size for both preview requests.
        int count = 4;
        // Status 4 returns before any request; values outside 1 to 3, such as 0, also fail both
        // checks below and send nothing.
        if (giftShowStatus == 4) {
            return;
        }

        // Status 3 passes both checks and sends two independent requests, and either one may
        // finish first.
        if (giftShowStatus == 1 || giftShowStatus == 3) {
            RxHttp.postEncryptForm("/giftList/receiveGiftList")
                    .add("touserid", targetUserId)
                    .add("pageNo", 1)
                    .add("pageSize", count)
                    .asResponseList(ReceiveGift.class)
                    .as(RxLife.asOnMain(this))
                    .subscribe(list -> {
                        receivedGifts.setValue(list);
                    }, new ReceivedGiftsErrorHandler(this));
        }

        if (giftShowStatus == 2 || giftShowStatus == 3) {
            RxHttp.postEncryptForm("/giftList/giveGiftList")
                    .add("touserid", targetUserId)
                    .add("pageNo", 1)
                    .add("pageSize", count)
                    .asResponseList(ReceiveGift.class)
                    .as(RxLife.asOnMain(this))
                    .subscribe(list -> {
                        givenGifts.setValue(list);
                    }, new GivenGiftsErrorHandler(this));
        }
    }

    /**
     * Sets null and not an empty list, so observers must handle null.
     */
    public void onGivenGiftsError(ErrorInfo errorInfo) throws Exception {
        givenGifts.setValue(null);
    }

    public void onReceivedGiftsError(ErrorInfo errorInfo) throws Exception {
        receivedGifts.setValue(null);
    }

    public LiveData<List<ReceiveGift>> getReceivedGifts() {
        return receivedGifts;
    }

}
