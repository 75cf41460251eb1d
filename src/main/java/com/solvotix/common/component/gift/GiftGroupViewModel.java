/*
 * Loads the gift group list each time loadGroups is called and publishes it through a LiveData
 * that the board fragment observes. The request is bound to this view model's lifecycle through
 * RxLife. A failure only prints a stack trace and leaves the LiveData unchanged, so observers get
 * no callback for it.
 */
package com.solvotix.common.component.gift;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvotix.common.component.base.viewmodel.BaseViewModel;
import com.solvotix.common.component.entity.GiftGroupItem;
import com.rxjava.rxlife.RxLife;

import java.util.List;

public class GiftGroupViewModel extends BaseViewModel {

    private MutableLiveData<List<GiftGroupItem>> groupsLiveData;

    public GiftGroupViewModel(@NonNull Application application) {
        super(application);
        groupsLiveData = new MutableLiveData<>();
    }

    public void loadGroups() {
        GiftApi.fetchGiftGroups()
                .as(RxLife.as(this))
                .subscribe(groups -> {
                    groupsLiveData.setValue(groups);
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    public MutableLiveData<List<GiftGroupItem>> getGroupsLiveData() {
        return groupsLiveData;
    }
}
