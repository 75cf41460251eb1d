/*
 * Loads the administrator list for one room and exposes it through LiveData. roomId stays 0 until
 * setRoomId is called. refresh resets pageNo to 1 and posts roomid plus the current user's id as
 * anchorid. Results arrive on the main thread, where appendAdmins rebuilds or extends the shared
 * list and adminResult receives the full response. Failures reach onLoadError through
 * AdminListErrorHandler.
 */
package com.solvalio.live.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvalio.live.entity.Administrator;
import com.solvalio.live.entity.AdministratorListRes;
import com.solvotix.common.component.base.viewmodel.BasePageViewModel;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.rxhttp.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class AdminListViewModel extends BasePageViewModel {

    private MutableLiveData<AdministratorListRes> adminResult = new MutableLiveData<>();
    private MutableLiveData<List<Administrator>> adminList = new MutableLiveData<>();

    private long roomId;

    public AdminListViewModel(@NonNull Application application) {
        super(application);
    }

    private void loadAdminList() {
        RxHttp.postEncryptForm("/videoLiveSet/getLiveAdminList")
                .add("roomid", roomId)
                .add("anchorid", User.get().getUserId())
                .asResponse(AdministratorListRes.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(this))
                .subscribe(res -> {
                    // Passes the field pageNo as it stands when the response arrives, not a value
                    // captured at request time; refresh sets it to 1 just before the request.
                    appendAdmins(pageNo, res.getListResult());
                    adminResult.setValue(res);
                }, new AdminListErrorHandler(this));
    }

    private List<Administrator> getAdminListOrEmpty() {
        List<Administrator> list = adminList.getValue();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public MutableLiveData<AdministratorListRes> getAdminResult() {
        return adminResult;
    }


    public MutableLiveData<List<Administrator>> getAdminList() {
        return adminList;
    }

    public void refresh() {
        pageNo = 1;
        loadAdminList();
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void onLoadError(ErrorInfo info) throws Exception {
        // postValue republishes the existing list, or a fresh empty one, so observers get a
        // notification even though the request failed and no data changed.
        adminList.postValue(getAdminListOrEmpty());
    }


    // page 1 replaces the list, later pages append to it
    private void appendAdmins(int page, List<Administrator> data) {
        // Example: with pageNo 1 and 20 admins returned, the list is cleared and published empty,
        // then filled with 20 and published again, leaving pageNo at 2; a null result leaves the
        // list empty and pageNo unchanged.
        List<Administrator> datas = getAdminListOrEmpty();
        if (page == 1) {
            if (datas != null) {
                datas.clear();
                adminList.setValue(datas);
            }
        }
        if (data != null) {
            datas.addAll(data);
            pageNo++;
            adminList.setValue(datas);
        }
    }


}
