/*
 * Pages through a relation list, twenty entries per page, whose request and delete endpoints the
 * caller sets through setUrls; setUrls must run before init because every request reads them. init
 * and refresh restart from page 1, and loadMore asks for the current value of the inherited page
 * counter. Each successful page is passed with the held list to DataUtil.removeDuplicate, and then
 * page advances. deleteRelation removes one user on the server and, on success, drops that entry
 * from the held list and shows a toast.
 */
package com.solvotix.lovebirds.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.base.viewmodel.BaseViewModel2;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.DataUtil;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.lovebirds.entity.Relation;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class RelationListViewModel extends BaseViewModel2 {
    private MutableLiveData<List<Relation>> relationList = new MutableLiveData<>();

    private String requestUrl;
    private String deleteUrl;

    public RelationListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Never null; a new empty list is not stored until a later setValue.
     */
    private List<Relation> currentList() {
        List<Relation> list = relationList.getValue();
        return list != null ? list : new ArrayList<>();
    }

    public void setUrls(String requestUrl, String deleteUrl) {
        this.requestUrl = requestUrl;
        this.deleteUrl = deleteUrl;
    }

    public void init() {
        page = 1;
        loadPage(page);
        FxLog.printLogD("RelationVM", "initData() page:" + page + "--requestUrl:" + requestUrl);
    }

    public boolean loadMore() {
        // page only advances in onPageLoaded, so repeated calls before a response request
        // the same page twice.
        loadPage(page);
        FxLog.printLogD("RelationVM", "loadMore page:" + page + "--requestUrl:" + requestUrl);
        return true;
    }

    public void refresh() {
        page = 1;
        loadPage(page);
        FxLog.printLogD("RelationVM", "refresh page:" + page + "--requestUrl:" + requestUrl);
    }

    /**
     * The page parameter hides the inherited field and is captured by the success lambda, so
     * onPageLoaded gets the page that was requested.
     */
    private void loadPage(int page) {
        RxHttp.postEncryptForm(requestUrl)
                .add("pageNo", page)
                .add("pageSize", 20)
                .asResponseList(Relation.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> onPageLoaded(page, list), new RelationListLoadErrorHandler(this));
    }

    /**
     * A first-page result empties the held list and emits it before the list goes through
     * DataUtil.removeDuplicate with the new entries.
     */
    private void onPageLoaded(int page, List<Relation> relations) {
        if (page == 1) {
            List<Relation> datas = currentList();
            if (datas != null) {
                datas.clear();
                this.relationList.setValue(datas);
            }
        }

        List<Relation> datas = currentList();
        DataUtil.removeDuplicate(datas, relations);
        this.page++;
        relationList.setValue(datas);
        // page here is the parameter, so the log shows the page just loaded and not the advanced
        // counter.
        FxLog.printLogD("RelationVM", "onNext page:" + page + "--requestUrl:" + requestUrl);
    }

    /**
     * There is no loading flag to clear here; it only re-posts the current list so observers
     * receive a value after a failure.
     */
    public void onLoadError(ErrorInfo errorInfo) throws Exception {
        relationList.postValue(currentList());
    }

    // 删除失败提示
    static void showDeleteError(ErrorInfo info) throws Exception {
        info.show("\u5220\u9664\u5931\u8d25");
    }

    public void deleteRelation(Relation relation) {
        RxHttp.postEncryptForm(deleteUrl)
                .add("touserId", relation.getUserid())
                .asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(o -> {
                    List<Relation> datas = currentList();
                    // remove depends on Relation.equals; the list is re-posted only when an entry
                    // was actually removed, but the toast shows in either case.
                    if (datas.remove(relation)) {
                        relationList.postValue(datas);
                    }

                    ToastUtils.showShort("删除成功");
                }, RelationErrorHandler.INSTANCE);
    }

    public MutableLiveData<List<Relation>> getRelationList() {
        return relationList;
    }

}
