/*
 * Backs a PK detail screen with two LiveData values: a detail object fetched by loadDetail and a
 * paged record list. refresh and reload both reset to page 1 and fetch records and detail
 * together. loadMore requests the inherited page counter, which applyPage advances only when
 * records arrive. Record load errors reach onLoadError through PkDetailErrorHandler.
 */
package com.solvalio.live.pk.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvalio.live.PkApi;
import com.solvalio.live.pk.entity.LivePkDetail;
import com.solvalio.live.pk.entity.PkRecord;
import com.solvotix.common.component.base.viewmodel.BaseViewModel2;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

public class PkDetailViewModel extends BaseViewModel2 {
   private MutableLiveData<LivePkDetail> detail = new MutableLiveData<>();
   private MutableLiveData<List<PkRecord>> records = new MutableLiveData<>();

   private void loadDetail() {
      PkApi.getPkDetail()
            .as(RxLife.as(this))
            .subscribe(d -> this.detail.setValue(d));
   }

   /**
    * Returns the list held by records, or a new list that is not yet stored when none is set.
    */
   private List<PkRecord> currentRecords() {
      List<PkRecord> current = this.records.getValue();
      if (current == null) current = new ArrayList<>();
      return current;
   }

   public PkDetailViewModel(@NonNull Application application) {
      super(application);
   }


   public MutableLiveData<LivePkDetail> getDetail() {
      return detail;
   }

   public MutableLiveData<List<PkRecord>> getRecords() {
      return records;
   }


   public void refresh() {
      this.page = 1;
      loadPage(1);
      loadDetail();
   }


   public boolean loadMore() {
      // page is only advanced after records arrive, so a failed request retries the same
      // page.
      loadPage(this.page);
      return true;
   }

   public void reload() {
      this.page = 1;
      loadPage(1);
      loadDetail();
   }

   private void loadPage(int page) {
      // The requested page is captured in the lambda, so applyPage handles the page that was
      // actually asked for.
      PkApi.getPkRecordList(page)
            .as(RxLife.as(this))
            .subscribe(newRecords -> applyPage(page, newRecords), new PkDetailErrorHandler(this));
   }

   private void applyPage(int page, List<PkRecord> newRecords) {
      List<PkRecord> current = currentRecords();
      // For page 1 the old records are cleared and the empty list is published before new ones are
      // added, so a refresh replaces the list instead of extending it. For example, page 1 with 10
      // records leaves 10 in the list and sets page to 2.
      if (page == 1 && current != null) {
         current.clear();
         records.setValue(current);
      }
      if (newRecords != null) {
         current.addAll(newRecords);
         this.page++;
         records.setValue(current);
      }
   }

   public void onLoadError(ErrorInfo errorInfo) throws Exception {
      // Republishes the current records so that observers still get an update when a load fails.
      this.records.postValue(currentRecords());
   }
}
