/*
 * Holds the current user's blacklist as LiveData, fetched from the server twenty entries per page,
 * and builds the request that removes one user from it. init and refresh reset pageNo to 1 and
 * fetch. loadMore advances pageNo only when the shown list already has at least twenty entries.
 * Each successful fetch replaces the LiveData value with the returned page, and a null page leaves
 * the value untouched.
 */
package com.solvotix.lovebirds.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvotix.common.component.base.viewmodel.BaseViewModel2;
import com.solvotix.lovebirds.entity.Relation;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class BlacklistViewModel extends BaseViewModel2 {

    private MutableLiveData<List<Relation>> blackList = new MutableLiveData<>();

    /**
     * One-based page number sent as pageNo; refresh sets it back to 1 and loadMore steps it
     * forward.
     */
    private int pageNo = 1;

    public BlacklistViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds the request from the current pageNo at call time, with results delivered on the main
     * thread and tied to this view model's lifetime through RxLife.
     */
    private ObservableLife<List<Relation>> requestBlackList() {
        return RxHttp.postEncryptForm("/userTabel/getMyBlackRankList")
                .add("pageNo", pageNo)
                .add("pageSize", 20)
                .asResponseList(Relation.class)
                .as(RxLife.asOnMain(this));
    }

    public void init() {
        refresh();
    }

    public boolean loadMore() {
        // A list shorter than the page size of 20 returns false without a request; for example, 13
        // held entries stop paging here.
        int size = blackList.getValue() == null ? 0 : blackList.getValue().size();
        if (size < 20) {
            return false;
        }

        // The page advances before the request and is stepped back if the request fails.
        pageNo++;
        requestBlackList().subscribe(list -> {
            applyList(list);
        }, throwable -> {
            pageNo--;
        });

        return false;
    }

    public void refresh() {
        pageNo = 1;
        requestBlackList().subscribe(list -> {

            // The held list is cleared in place, so any observer still holding that list object
            // sees it empty before the new value is set.
            List<Relation> datas = blackList.getValue();
            if (datas != null) {
                datas.clear();
            }

            applyList(list);
        }, throwable -> {
        });
    }

    private void applyList(List<Relation> relations) {
        if (relations == null) {
            return;
        }

        blackList.setValue(relations);
    }

    /**
     * Returns the request unsubscribed, so the caller handles success and failure; nothing here
     * changes blackList.
     */
    public ObservableLife<String> deleteBlackUser(Relation relation) {
        return RxHttp.postEncryptForm("/friend/delBlackUser")
                .add("touserId", relation.getUserid())
                .asResponse(String.class)
                .as(RxLife.asOnMain(this));
    }

    public MutableLiveData<List<Relation>> getBlackList() {
        return blackList;
    }
}
