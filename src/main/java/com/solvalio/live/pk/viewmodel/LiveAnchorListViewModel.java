/*
 * Keeps a paged list of PK anchors in LiveData. refresh and reload restart at page 1, and loadMore
 * requests the inherited page counter. Each response is merged by applyPage, which advances the
 * counter only on success; failures return through LiveAnchorListErrorHandler to onLoadError.
 */
package com.solvalio.live.pk.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvalio.live.entity.LiveAnchor;
import com.solvotix.common.component.base.viewmodel.BaseViewModel2;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.DataUtil;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class LiveAnchorListViewModel extends BaseViewModel2 {
   private MutableLiveData<List<LiveAnchor>> anchors = new MutableLiveData<>();

   /**
    * Returns the LiveData's own list when one is set, so callers mutate what observers hold; when
    * no list is set, a new list is returned that is not yet stored.
    */
   private List<LiveAnchor> currentAnchors() {
      List<LiveAnchor> current = this.anchors.getValue();
      if (current == null) current = new ArrayList<>();
      return current;
   }

   public LiveAnchorListViewModel(@NonNull Application application) {
      super(application);
   }

   public MutableLiveData<List<LiveAnchor>> getAnchors() {
      return anchors;
   }

   public void refresh() {
      this.page = 1;
      loadPage(1);
   }

   public boolean loadMore() {
      // page is only advanced after a successful response, so a failed request retries the
      // same page.
      loadPage(this.page);
      return true;
   }

   public void reload() {
      this.page = 1;
      loadPage(1);
   }

   private void loadPage(int page) {
      // The page argument is captured by the success lambda, so applyPage sees the page that was
      // requested, for example 2, even if the field changed meanwhile.
      RxHttp.postEncryptForm("/pkLiveList/getPkLiveRecomList")
            .add("pageNo", page)
            .add("pageSize", 20)
            .asResponseList(LiveAnchor.class)
            .as(RxLife.as(this))
            .subscribe(newAnchors -> applyPage(page, newAnchors), new LiveAnchorListErrorHandler(this));
   }

   private void applyPage(int page, List<LiveAnchor> newAnchors) {
      List<LiveAnchor> current;
      if (page == 1 && (current = currentAnchors()) != null) {
         current.clear();
         anchors.setValue(current);
      }

      // After a page-1 reset the cleared list is fetched again. It is passed with the new page to
      // DataUtil.removeDuplicate, and the list as that call leaves it is republished.
      current = currentAnchors();
      DataUtil.removeDuplicate(current, newAnchors);
      this.page++;
      this.anchors.setValue(current);
   }

   public void onLoadError(ErrorInfo errorInfo) throws Exception {
      // Republishes the unchanged list so that observers get an update after a failure too.
      this.anchors.postValue(currentAnchors());
   }
}
