/*
 * Loads a contribution ranking for one anchor and rank type, plus a status record that decides
 * whether a different viewer sees the list. setAnchorId and setRankType should be called before
 * refresh or reload, since both fields start at 0. When the anchor is someone else and rankType is
 * 4 or more, only the status is fetched, and its callback loads page 1 just for rankType 4 with a
 * show flag of 0. Otherwise page 1 and the status are fetched together.
 */
package com.solvalio.live.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvalio.live.LiveHttpWrapper;
import com.solvalio.live.entity.ContribStatusRes;
import com.solvalio.live.entity.LiveContri;
import com.solvalio.live.entity.RankInfo;
import com.solvotix.common.component.base.viewmodel.BasePageViewModel;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.rxhttp.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

public class ContribRankViewModel extends BasePageViewModel {

    private MutableLiveData<List<RankInfo>> rankListData = new MutableLiveData<>();
    private MutableLiveData<LiveContri> contribData = new MutableLiveData<>();
    private MutableLiveData<ContribStatusRes> statusData = new MutableLiveData<>();

    private int rankType;
    private long anchorId;

    public ContribRankViewModel(@NonNull Application application) {
        super(application);
    }

    private void loadContribStatus() {
        LiveHttpWrapper.GetContribStatus(anchorId).as(com.rxjava.rxlife.RxLife.as(this)).subscribe(res -> {
            statusData.setValue(res);
            // The status callback and refresh never both load page 1, because this branch needs
            // another anchor and rankType exactly 4, which refresh already routes to the
            // status-only path; for another anchor with rankType 5 no page is loaded at all.
            if (anchorId != User.get().getUserId() && rankType == 4) {
                boolean isShow = res.getIsShow() == 0;//0显示，1不显示
                if (isShow) {
                    pageNo = 1;
                    loadContribPage(pageNo);
                }
            }
        }, new ContribRankErrorHandler(this));
    }

    private List<RankInfo> getRankListOrEmpty() {
        List<RankInfo> rankList = rankListData.getValue();
        if (rankList == null) {
            rankList = new ArrayList<>();
        }
        return rankList;
    }

    public MutableLiveData<ContribStatusRes> getStatus() {
        return statusData;
    }

    public MutableLiveData<LiveContri> getContribData() {
        return contribData;
    }


    public MutableLiveData<List<RankInfo>> getRankList() {
        return rankListData;
    }

    public void refresh() {
        //判断打开的是自己不然不显示
        if (anchorId != User.get().getUserId() && rankType >= 4) {
            loadContribStatus();
        } else {
            pageNo = 1;
            loadContribPage(pageNo);
            loadContribStatus();
        }
    }

    /**
     * Requests the page pageNo points to. appendRanks raises pageNo only after a non-empty page,
     * so an empty page is asked for again on the next call.
     */
    public boolean loadMore() {
        loadContribPage(pageNo);
        return true;
    }

    public void reload() {
        //判断打开的是自己不然不显示
        if (anchorId != User.get().getUserId() && rankType >= 4) {
            loadContribStatus();
        } else {
            pageNo = 1;
            loadContribPage(pageNo);
            loadContribStatus();
        }
    }

    private void loadContribPage(int page) {
        LiveHttpWrapper.liveContriList(page, rankType, anchorId)
                .as(com.rxjava.rxlife.RxLife.as(this))
                .subscribe(it -> {
                    // The rank list is set before contribData, so observers of the response
                    // already see the merged list when they run.
                    appendRanks(page, it.getRankList());
                    contribData.setValue(it);
                }, new ContribRankErrorHandler(this));
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void onLoadError(ErrorInfo info) throws Exception {
        // Runs for failures of either the status or the page request, so a status failure also
        // republishes the rank list.
        rankListData.postValue(getRankListOrEmpty());
    }

    // page 1 replaces the list, later pages append to it
    private void appendRanks(int page, List<RankInfo> arr) {
        if (page == 1) {
            List<RankInfo> rankList = getRankListOrEmpty();
            if (rankList != null) {
                rankList.clear();
                rankListData.setValue(rankList);
            }
        }

        if (arr.size() > 0) {
            pageNo++;
            List<RankInfo> rank = getRankListOrEmpty();
            rank.addAll(arr);
            rankListData.setValue(rank);
        }
    }
}
