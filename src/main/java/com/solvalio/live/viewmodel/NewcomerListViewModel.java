/*
 * Loads newcomer anchors 20 per page and publishes the growing list through anchors. refresh and
 * reload set the inherited page to 1, loadMore asks for the current page, and each success passes
 * through appendPage, which advances page.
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

public class NewcomerListViewModel extends BaseViewModel2 {

    private MutableLiveData<List<LiveAnchor>> anchors = new MutableLiveData<>();

    public NewcomerListViewModel(@NonNull Application application) {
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

    /**
     * After a successful first page, page is already 2, so this requests page 2. It always returns
     * true.
     */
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
        RxHttp.postEncryptForm("/live/liveNewComerList")
            .add("pageNo", pageNo)
            .add("pageSize", 20)
            .asResponseList(LiveAnchor.class)
            .as(com.rxjava.rxlife.RxLife.as(this))
            .subscribe(data -> appendPage(pageNo, data), new GenericErrorForwarder(this));
    }

    private void appendPage(int pageNo, List<LiveAnchor> data) {
        if (pageNo == 1) {
            // 第一页：清空重来
            List<LiveAnchor> old = currentList();
            if (old != null) {
                old.clear();
                // Publishing the emptied list first means observers see no items before the new
                // page is merged into the same instance.
                anchors.setValue(old);
            }
        }
        List<LiveAnchor> merged = currentList();
        // merged is published afterwards as the same reference, so the new items reach it only
        // through this call changing it in place.
        DataUtil.removeDuplicate(merged, data);
        page++;
        anchors.setValue(merged);
    }

    @Override
    public void onLoadError(ErrorInfo error) throws Exception {
        // Re-posts the current list, or a new empty one, so observers still get a value after a
        // failure. postValue works from any thread.
        anchors.postValue(currentList());
    }
}
