/*
 * Reads and writes the remark held for the user in touserId. loadRemark fetches message info as
 * JSON and publishes its userRemark field. saveRemark returns the save request unsubscribed for
 * the caller to handle. updateRemark publishes a value locally without sending it to the server.
 */
package com.solvotix.lovebirds.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvotix.common.component.base.viewmodel.BaseViewModel;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class UserRemarkViewModel extends BaseViewModel {

    private long touserId;
    private MutableLiveData<String> remark = new MutableLiveData<>();

    public UserRemarkViewModel(@NonNull Application application) {
        super(application);
    }

    public void setTouserId(long touserId) {
        this.touserId = touserId;
    }

    public void loadRemark() {
        // The response string is parsed as JSON; optString does not throw when userRemark is
        // missing, but a body that is not a JSON object makes the JSONObject constructor throw,
        // and that error goes to RemarkErrorHandler.
        RxHttp.postEncryptForm("/msgInfo/getUserMsgInfo")
                .add("touserid", touserId)
                .asResponse(String.class)
                .map(s -> new JSONObject(s).optString("userRemark"))
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    remark.setValue(s);
                }, RemarkErrorHandler.INSTANCE);
    }

    public void updateRemark(String remark) {
        // Uses postValue, so it may be called from any thread; the change is local only until
        // saveRemark is subscribed.
        this.remark.postValue(remark);
    }

    public ObservableLife<String> saveRemark(String remark) {
        return RxHttp.postEncryptForm("/userHome/setUserRemark")
                .add("touserid", touserId)
                .add("remark", remark)
                .asResponse(String.class)
                .as(RxLife.asOnMain(this));
    }

    public MutableLiveData<String> getRemark() {
        return remark;
    }

    // 获取备注失败提示
    static void showRemarkLoadError(ErrorInfo info) throws Exception {
        info.show("\u83b7\u53d6\u5907\u6ce8\u4fe1\u606f\u5931\u8d25");
    }

}
