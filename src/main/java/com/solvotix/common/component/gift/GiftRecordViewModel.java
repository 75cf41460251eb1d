/*
 * Pages through the gift records of the room given by setRoomId, which should come before the
 * first load because roomId starts at 0. Answers are merged into one records list, and the list
 * LiveData is always published with that same instance. pageNo holds the next page to ask for: a
 * page-1 answer resets it together with the list, and a non-empty answer moves it to the page
 * after the one loaded. An empty answer leaves pageNo unchanged, so a later loadMore asks for the
 * same page again.
 */
package com.solvotix.common.component.gift;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.rxjava.rxlife.RxLife;
import com.solvotix.common.component.base.viewmodel.BaseViewModel;
import com.solvotix.common.component.entity.LiveGiftRecordEntity;
import com.solvotix.common.component.rxhttp.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * The gifts the host received in one live room, 20 a page: page 1 replaces the list, later pages
 * are appended to the same list instance (the adapter holds it).
 */
public class GiftRecordViewModel extends BaseViewModel {

    private static final int PAGE_SIZE = 20;

    private final MutableLiveData<List<LiveGiftRecordEntity.LiveGiftRecordInfo>> recordList = new MutableLiveData<>();
    private final MutableLiveData<LiveGiftRecordEntity> recordEntity = new MutableLiveData<>();
    private final List<LiveGiftRecordEntity.LiveGiftRecordInfo> records = new ArrayList<>();
    private long roomId;
    /**
     * Starts at 1, so a loadMore before any load asks for the first page.
     */
    private int pageNo = 1;
    private boolean loaded;

    public GiftRecordViewModel(@NonNull Application application) {
        super(application);
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public MutableLiveData<List<LiveGiftRecordEntity.LiveGiftRecordInfo>> getRecordList() {
        return recordList;
    }

    public MutableLiveData<LiveGiftRecordEntity> getRecordEntity() {
        return recordEntity;
    }

    /** True once a first page has been asked for. */
    public boolean isLoaded() {
        return loaded;
    }

    public void loadFirstPage() {
        loaded = true;
        load(1);
    }

    public void refresh() {
        load(1);
    }

    /** Asks for the next page; true while it loads. */
    public boolean loadMore() {
        load(pageNo);
        return true;
    }

    private void load(int page) {
        RxHttp.postEncryptForm("/giftList/liveGiftRecord")
                .add("roomid", roomId)
                .add("pageNo", page)
                .add("pageSize", PAGE_SIZE)
                .asResponse(LiveGiftRecordEntity.class)
                .as(RxLife.as(this))
                .subscribe(entity -> {
                    // For example, a page-1 answer with 20 records clears the list, stores 20 and
                    // sets pageNo to 2. A page-2 answer with 5 records then appends to reach 25
                    // and sets pageNo to 3. An empty page 3 leaves 25 records and pageNo at 3.
                    if (page == 1) {
                        records.clear();
                        pageNo = 1;
                    }
                    if (entity.getListResult() != null && !entity.getListResult().isEmpty()) {
                        records.addAll(entity.getListResult());
                        pageNo = page + 1;
                    }
                    recordEntity.setValue(entity);
                    recordList.setValue(records);
                }, new ErrorConsumer(this));
    }

    /** A failed load still publishes the list, so the list stops showing it is loading. */
    public void onLoadError(ErrorInfo error) {
        recordList.setValue(records);
    }
}
