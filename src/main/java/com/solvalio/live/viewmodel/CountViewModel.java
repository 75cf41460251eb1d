/*
 * Exposes one MutableLiveData<Integer> count that holds no value until set, so getValue returns
 * null. Callers both observe and write the same instance.
 */
package com.solvalio.live.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvotix.common.component.base.viewmodel.BaseViewModel;

public class CountViewModel extends BaseViewModel {

    private MutableLiveData<Integer> count = new MutableLiveData<>();

    public MutableLiveData<Integer> getCount() {
        return count;
    }

    public CountViewModel(@NonNull Application application) {
        super(application);
    }

}
