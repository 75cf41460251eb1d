/*
 * Holds one observable StBeautyParamsEntity for as long as the view model lives, so components
 * that share this view model can set the same item and observe it.
 */
package com.solvotix.echat.activity.main.livevideo.faceunity.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.solvotix.echat.activity.main.livevideo.faceunity.entity.StBeautyParamsEntity;

public class BeautyParamsViewModel  extends AndroidViewModel {

    /**
     * Starts with no value, so observers get nothing until a value is set or posted.
     */
    private MutableLiveData<StBeautyParamsEntity> beautyParams = new MutableLiveData<>();

    public BeautyParamsViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<StBeautyParamsEntity> getBeautyParams() {
        return beautyParams;
    }


}
