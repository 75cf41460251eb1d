/*
 * Holds the target of an evaluation, the other user's id and an opid, and sends evaluations about
 * it to the server. loadHomeInfo fetches the target's profile and publishes only the picture URL;
 * failures leave the LiveData unchanged. The submit methods return Observables for the caller to
 * subscribe to and read toUserId and opId when called, so the setters must run first or 0 is sent.
 */
package com.solvotix.onetonechat.component.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvotix.common.component.base.viewmodel.BaseViewModel;
import com.solvotix.common.component.entity.UserInfo;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;

import rxhttp.wrapper.param.RxHttp;

public class VideoEvaluateViewModel extends BaseViewModel {
    private long opId;
    /**
     * Stored only for the screen to read back; neither submit method uses it, since submitEvaluate
     * takes the level as a parameter.
     */
    private int scoreLevel;
    private int toUserId;
    private MutableLiveData<String> userPicLiveData = new MutableLiveData<>();

    public VideoEvaluateViewModel(@NonNull Application application) {
        super(application);
    }

    public void setOpId(long opId) {
        this.opId = opId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public MutableLiveData<String> getUserPicLiveData() {
        return this.userPicLiveData;
    }

    public int getToUserId() {
        return this.toUserId;
    }

    public void loadHomeInfo() {
        RxHttp.postEncryptForm("/userHome/getViewHomeInfo").add("touserid", Integer.valueOf(this.toUserId)).asResponse(UserInfo.class).as(RxLife.as(this)).subscribe(info -> {
            this.userPicLiveData.setValue(info.getUserPic());
        }, SilentErrorHandler.INSTANCE);
    }

    public void setScoreLevel(int scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    public int getScoreLevel() {
        return this.scoreLevel;
    }

    /**
     * The level goes under the key scoreleve together with the codes and remark; nothing is sent
     * until the caller subscribes.
     */
    public Observable<String> submitEvaluate(int level, String codeArray, String remark) {
        return RxHttp.postEncryptForm("/videoScores/addVideoEvaluate").add("scoreleve", Integer.valueOf(level)).add("touserid", Integer.valueOf(this.toUserId)).add("code_array", codeArray).add("remark", remark).add("opid", Long.valueOf(this.opId)).asResponse(String.class);
    }

    /**
     * Sends only the target and opid, with no score, codes or remark.
     */
    public Observable<String> submitSimpleEvaluate() {
        return RxHttp.postEncryptForm("/videoScores/addVideoEvaluate").add("touserid", Integer.valueOf(this.toUserId)).add("opid", Long.valueOf(this.opId)).asResponse(String.class);
    }
}
