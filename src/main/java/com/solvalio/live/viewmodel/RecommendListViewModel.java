/*
 * Loads recommended anchors 20 per page with the same paging as the newcomer list. refresh and
 * reload restart at page 1, loadMore requests the current page, and appendPage merges each result
 * and advances page.
 */
package com.solvalio.live.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvalio.live.entity.LiveAnchor;
import com.solvotix.common.component.base.viewmodel.BaseViewModel2;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class RecommendListViewModel extends BaseViewModel2 {

    private MutableLiveData<List<LiveAnchor>> anchors = new MutableLiveData<>();

    public RecommendListViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<LiveAnchor>> getAnchors() {
        return anchors;
    }

    private List<LiveAnchor> currentList() {
        List<LiveAnchor> list = anchors.getValue();
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public void refresh() {
        page = 1;
        loadPage(page);
    }

    @Override
    public boolean loadMore() {
        loadPage(page);
        return true;
    }

    @Override
    public void reload() {
        page = 1;
        loadPage(page);
    }

    private void loadPage(int pageNo) {
        RxHttp.postEncryptForm("/live/liveRecomList")
            .add("pageNo", pageNo)
            .add("pageSize", 20)
            .asResponseList(LiveAnchor.class)
            .as(com.rxjava.rxlife.RxLife.as(this))
            .subscribe(data -> appendPage(pageNo, data), new RecommendListErrorHandler(this));
    }

    private void appendPage(int pageNo, List<LiveAnchor> data) {
        if (pageNo == 1) {
            List<LiveAnchor> old = currentList();
            // The list is cleared in place without a setValue here. Observers see the change only
            // when merged, which is this same instance once a list has been set, is published
            // below.
            if (old != null) old.clear();
        }
        List<LiveAnchor> merged = currentList();
        // merged is published afterwards unchanged by reference, so new items reach it only if
        // this call adds them in place.
        DataUtil.removeDuplicate(merged, data);
        page++;
        anchors.setValue(merged);
    }

    @Override
    public void onLoadError(ErrorInfo error) throws Exception {
        // Re-posts the current list, or a new empty one, so observers receive a value after a
        // failed load.
        anchors.postValue(currentList());
    }
}
