/*
 * Loads one page of gifts for a group and publishes it through a LiveData. Before the response is
 * published, the requested page number is written into it with setPage, so observers can tell
 * which page the data belongs to. Every page shares this one LiveData, so it holds only the latest
 * delivery; errors are only printed.
 */
package com.solvotix.common.component.gift;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvotix.common.component.base.viewmodel.BaseViewModel;
import com.solvotix.common.component.entity.GiftListDes;
import com.rxjava.rxlife.RxLife;

public class GiftListViewModel extends BaseViewModel {

    private MutableLiveData<GiftListDes> listLiveData;

    public GiftListViewModel(@NonNull Application application) {
        super(application);
        listLiveData = new MutableLiveData<>();
    }

    public void loadGifts(int typeId, int page, int pageSize) {
        GiftApi.fetchGifts(typeId, page, pageSize)
                .as(RxLife.as(this))
                .subscribe(giftListDes -> {
                    // The response is stamped with the page that was requested, e.g. a swipe to
                    // the third pager position asks for page 3 and delivers it tagged 3.
                    giftListDes.setPage(page);
                    listLiveData.setValue(giftListDes);
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    public MutableLiveData<GiftListDes> getListLiveData() {
        return listLiveData;
    }
}
