/*
 * Fetches the current user's label information from the server on each loadLabels call and
 * publishes it through labelInfo on the main thread.
 */
package com.solvotix.lovebirds.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvotix.common.component.base.viewmodel.BaseViewModel;
import com.solvotix.lovebirds.entity.LabelListEntity;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class LabelViewModel extends BaseViewModel {


    /**
     * Stays null until the first successful loadLabels.
     */
    private MutableLiveData<LabelListEntity> labelInfo = new MutableLiveData<>();

    public LabelViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 标签信息
     */
    public MutableLiveData<LabelListEntity> getLabelInfo() {
        return labelInfo;
    }

    /**
     * 请求标签列表
     */
    public void loadLabels() {
        // On failure the error is ignored, so labelInfo keeps its previous value.
        RxHttp.postEncryptForm("/label/getMyLabelInfo")
                .asResponse(LabelListEntity.class)
                .as(RxLife.asOnMain(this))
                .subscribe(labelListEntity -> {
                    // Each success replaces the whole value and does not merge it with the
                    // previous one.
                    labelInfo.setValue(labelListEntity);
                }, throwable -> {
                });
    }

}
