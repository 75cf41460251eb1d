/*
 * Pages through a room's audience, 20 per request, and publishes both the accumulated list and
 * each raw response through LiveData. refresh and reload both restart at page 1, while loadMore
 * requests whatever page pageNo now holds. appendAudiences advances pageNo after a successful
 * non-null response, so the counter then points at the next page to fetch. Errors go through
 * AudienceListErrorHandler to onLoadError.
 */
package com.solvalio.live.viewmodel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvalio.live.entity.Audience;
import com.solvalio.live.entity.AudienceListRes;
import com.solvotix.common.component.base.viewmodel.BasePageViewModel;
import com.solvotix.common.component.rxhttp.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class AudienceListViewModel extends BasePageViewModel {

    private MutableLiveData<AudienceListRes> audienceResult = new MutableLiveData<>();
    private MutableLiveData<List<Audience>> audienceList = new MutableLiveData<>();


    private long roomId;

    public AudienceListViewModel(@NonNull Application application) {
        super(application);
    }

    private List<Audience> getAudienceListOrEmpty() {
        List<Audience> list = audienceList.getValue();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public MutableLiveData<AudienceListRes> getAudienceResult() {
        return audienceResult;
    }


    public MutableLiveData<List<Audience>> getAudienceList() {
        return audienceList;
    }

    public void refresh() {
        pageNo = 1;
        loadAudiences(pageNo);
    }

    /**
     * Returns true unconditionally. With pageNo at 3 after two successful pages, this requests
     * page 3; after a failure it re-requests the same page.
     */
    public boolean loadMore() {
        loadAudiences(pageNo);
        return true;
    }

    public void reload() {
        pageNo = 1;
        loadAudiences(pageNo);
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * page is captured per request, so a response is merged according to the page it asked for
     * even if pageNo has changed since.
     */
    private void loadAudiences(int page) {
        RxHttp.postEncryptForm("/videoLiveInfo/getAudienceList")
                .add("roomid", roomId)
                .add("pageNo", page)
                .add("pageSize", 20)
                .asResponse(AudienceListRes.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(com.rxjava.rxlife.RxLife.as(this))
                .subscribe(res -> {
                    appendAudiences(page, res.getListResult());
                    audienceResult.setValue(res);
                }, new AudienceListErrorHandler(this));
    }

    public void onLoadError(ErrorInfo info) throws Exception {
        audienceList.postValue(getAudienceListOrEmpty());
    }


    // page 1 replaces the list, later pages append to it
    private void appendAudiences(int page, List<Audience> data) {
        List<Audience> getList = getAudienceListOrEmpty();
        if (page == 1) {
            if (getList != null) {
                getList.clear();
                audienceList.setValue(getList);
            }
        }
        // A non-null but empty page still advances pageNo.
        if (data != null) {
            getList.addAll(data);
            pageNo++;
            audienceList.setValue(getList);
        }
    }


}
