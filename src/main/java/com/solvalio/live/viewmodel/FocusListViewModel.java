/*
 * Pages through the followed-anchor list, 20 per request, into a single LiveData list. refresh and
 * reload reset to page 1, and loadMore fetches the current pageNo. appendAnchors merges each
 * successful page through DataUtil.removeDuplicate. Failures reach onLoadError through
 * FocusListErrorHandler, which republishes the existing list.
 */
package com.solvalio.live.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvalio.live.entity.LiveAnchor;
import com.solvotix.common.component.base.viewmodel.BasePageViewModel;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class FocusListViewModel extends BasePageViewModel {

    private MutableLiveData<List<LiveAnchor>> anchorList = new MutableLiveData<>();

    public FocusListViewModel(@NonNull Application application) {
        super(application);
    }

    private List<LiveAnchor> getAnchorListOrEmpty() {
        List<LiveAnchor> list = anchorList.getValue();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public MutableLiveData<List<LiveAnchor>> getAnchorList() {
        return anchorList;
    }

    public void refresh() {
        pageNo = 1;
        loadFocusPage(pageNo);
    }

    public boolean loadMore() {
        loadFocusPage(pageNo);
        return true;
    }

    public void reload() {
        pageNo = 1;
        loadFocusPage(pageNo);
    }

    private void loadFocusPage(int page) {
        RxHttp.postEncryptForm("/live/liveFocusList")
                .add("pageNo", page)
                .add("pageSize", 20)
                .asResponseList(LiveAnchor.class)
                .as(com.rxjava.rxlife.RxLife.as(this))
                .subscribe(it -> {
                    appendAnchors(page, it);
                }, new FocusListErrorHandler(this));
    }

    public void onLoadError(ErrorInfo info) throws Exception {
        anchorList.postValue(getAnchorListOrEmpty());
    }

    /**
     * Page 1 clears the shared list first. pageNo advances after every successful response, even
     * an empty one, so after pages 1 and 2 it is 3 regardless of their sizes.
     */
    private void appendAnchors(int page, List<LiveAnchor> arr) {
        if (page == 1) {
            List<LiveAnchor> list = getAnchorListOrEmpty();
            if (list != null) {
                list.clear();
                anchorList.setValue(list);
            }
        }
        // Read again after the clear, so page 1 merges into the now-empty list. Without a prior
        // value, each call returns a fresh list that the following setValue then stores.
        List<LiveAnchor> data = getAnchorListOrEmpty();
        //添加新的数据,然后去重
        DataUtil.removeDuplicate(data, arr);
        pageNo++;
        anchorList.setValue(data);
    }
}
