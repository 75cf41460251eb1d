/*
 * Pages through the gifts a given user received or gave, fifty per page, and exposes the
 * accumulated list as LiveData. setUserId and setListType choose the target and direction before
 * init; listType 1 selects the received-gift endpoint and any other value selects the given-gift
 * one. Each successful page is passed with the held list to DataUtil.removeDuplicate and then
 * advances the inherited page counter, and page 1 first empties the held list. The loadingMore
 * flag stops loadMore from starting a second request while one is pending, and both onPageLoaded
 * and onLoadError clear it.
 */
package com.solvotix.lovebirds.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.solvotix.common.component.base.viewmodel.BaseViewModel2;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.DataUtil;
import com.solvotix.lovebirds.entity.ReceiveGift;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class GiftListViewModel extends BaseViewModel2 {

    private long userId;
    private int listType;

    private MediatorLiveData<List<ReceiveGift>> giftList = new MediatorLiveData<>();

    private boolean loadingMore;

    public GiftListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Never returns null; when no value has been set yet, the new empty list is not stored until a
     * later setValue.
     */
    private List<ReceiveGift> currentList() {
        List<ReceiveGift> list = giftList.getValue();
        return list != null ? list : new ArrayList<>();
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void init() {
        // page is reset before loading, so refresh and init always restart from the first
        // page.
        page = 1;
        loadPage(page);
    }

    public boolean loadMore() {
        // page is only incremented in onPageLoaded, so calls made before a response arrives
        // are ignored rather than requesting the same page twice.
        if (loadingMore) {
            return true;
        }
        loadingMore = true;
        loadPage(page);
        return true;
    }

    public void refresh() {
        page = 1;
        loadPage(page);
    }

    /**
     * currentPage is captured by the success lambda, so onPageLoaded learns which page answered
     * even if page changed in the meantime.
     */
    public void loadPage(int currentPage) {
        boolean receiveOrSend = listType == 1;
        String url = receiveOrSend ? "/giftList/receiveGiftList" : "/giftList/giveGiftList";
        RxHttp.postEncryptForm(url)
                .add("touserid", userId)
                .add("pageNo", currentPage)
                .add("pageSize", 50)
                .asResponseList(ReceiveGift.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> onPageLoaded(currentPage, list), new GiftListErrorHandler(this));
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * For page 1 the emptied list is emitted first, so observers see the reset before the held
     * list and the new page go through DataUtil.removeDuplicate.
     */
    private void onPageLoaded(int currentPage, List<ReceiveGift> list) {
        loadingMore = false;
        if (currentPage == 1) {
            List<ReceiveGift> datas = currentList();
            if (datas != null) {
                datas.clear();
                giftList.setValue(datas);
            }
        }

        List<ReceiveGift> datas = currentList();
        DataUtil.removeDuplicate(datas, list);
        this.page++;
        giftList.setValue(datas);
    }

    /**
     * Re-posts the unchanged list with postValue, which delivers it on the main thread later, and
     * clears loadingMore so the next loadMore can start a request.
     */
    public void onLoadError(ErrorInfo errorInfo) throws Exception {
        loadingMore = false;
        giftList.postValue(currentList());
    }

    public LiveData<List<ReceiveGift>> getGiftList() {
        return giftList;
    }
}
