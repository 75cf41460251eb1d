/*
 * Holds live room state as LiveData: room info, its active notice, the top audience response and a
 * merged audience list, all keyed by a room id set beforehand. refresh resets paging and loads
 * both audiences and room info. A successful room info load then loads the active notice for the
 * room's user. Errors from the two requests come back through RoomErrorHandler and
 * AudienceErrorHandler.
 */
package com.solvalio.live.room;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvalio.live.LiveHttpWrapper;
import com.solvalio.live.entity.Audience;
import com.solvalio.live.entity.AudienceListRes;
import com.solvalio.live.entity.GetActiveNotice;
import com.solvalio.live.entity.RoomInfo;
import com.solvotix.common.component.base.viewmodel.BaseViewModel2;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class RoomViewModel extends BaseViewModel2 {

    private MutableLiveData<RoomInfo> roomInfo = new MutableLiveData<>();
    private MutableLiveData<GetActiveNotice> activeNotice = new MutableLiveData<>();
    private MutableLiveData<AudienceListRes> topAudience = new MutableLiveData<>();
    private MutableLiveData<List<Audience>> audienceList = new MutableLiveData<>();
    /**
     * Set this through setRoomId before refresh or reloadAudience, since both requests send it.
     */
    private long roomId;

    public RoomViewModel(@NonNull Application application) {
        super(application);
    }

    private void loadRoomInfo() {
        // retry(2) resubscribes up to two more times, so a failure reaches RoomErrorHandler only
        // after three attempts. Results arrive on the main thread, which setValue requires.
        RxHttp.postEncryptForm("/videoLiveInfo/getLiveRoomInfo")
                .add("roomid", roomId)
                .asResponse(RoomInfo.class)
                .retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(t -> {
                    roomInfo.setValue(t);
                    // Runs after setValue because loadActiveNotice reads the user id from roomInfo
                    // and returns early while it is empty.
                    loadActiveNotice();
                }, new RoomErrorHandler(this));
    }

    /**
     * Returns the list held in audienceList itself, or a new empty list when none is set, so
     * callers can change it in place.
     */
    private List<Audience> currentAudienceList() {
        List<Audience> audiences = audienceList.getValue();

        if (audiences == null) {
            audiences = new ArrayList<>();
        }

        return audiences;
    }

    public MutableLiveData<GetActiveNotice> getActiveNotice() {
        return activeNotice;
    }

    public MutableLiveData<AudienceListRes> getTopAudience() {
        return topAudience;
    }

    public MutableLiveData<List<Audience>> getAudienceList() {
        return audienceList;
    }

    public long getRoomId() {
        return roomId;
    }

    public MutableLiveData<RoomInfo> getRoomInfo() {
        return roomInfo;
    }

    public void refresh() {
        page = 1;
        loadAudiences(page);
        loadRoomInfo();
    }

    public void reloadAudience() {
        page = 1;
        loadAudiences(page);
    }

    //加载活动通告条
    public void loadActiveNotice() {
        if (roomInfo == null || roomInfo.getValue() == null) {
            return;
        }
        LiveHttpWrapper.GetActiveNotice(roomInfo.getValue().getUserId())
                .as(RxLife.as(this))
                .subscribe(t -> activeNotice.setValue(t));
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Posting null clears the room info for observers.
     */
    public void onRoomInfoError(@NonNull ErrorInfo e) throws Exception {
        roomInfo.postValue(null);
    }


    private void loadAudiences(int page) {
        RxHttp.postEncryptForm("/videoLiveInfo/getTopAudienceList")
                .add("roomid", roomId)
                .asResponse(AudienceListRes.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(t -> {
                    // The page passed in decides whether the merge replaces the list or extends
                    // it.
                    mergeAudiences(page, t.getListResult());
                    topAudience.setValue(t);
                }, new AudienceErrorHandler(this));
    }

    public void onAudienceError(@NonNull ErrorInfo e) throws Exception {
        // Republishes the existing list, or an empty one, so observers still receive a value after
        // a failure.
        audienceList.postValue(currentAudienceList());
    }

    /**
     * Example: after refresh sets page to 1 and a response brings 10 audiences, the old list is
     * cleared, the 10 are added, page becomes 2 and the list is published. A null response list
     * leaves page unchanged and publishes nothing.
     */
    private void mergeAudiences(int page, List<Audience> audiences) {
        List<Audience> oldList = currentAudienceList();

        if (page == 1 && oldList != null) {
            oldList.clear();
        }

        if (audiences != null) {
            oldList.addAll(audiences);
            this.page++;
            audienceList.setValue(oldList);
        }
    }

}
