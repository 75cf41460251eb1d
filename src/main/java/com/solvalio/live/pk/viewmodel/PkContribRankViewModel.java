/*
 * Loads a PK contribution ranking into LiveData, 20 entries per page. The rank type, room id and
 * PK room id are read from fields each time requestRanks builds a request, so the setters must run
 * before ensureLoaded or refresh. ensureLoaded triggers the first refresh only once. refresh
 * resets pageNo to 1, and loadMore advances it.
 */
package com.solvalio.live.pk.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvalio.live.pk.entity.PkContribRankInfo;
import com.solvotix.common.component.base.viewmodel.BaseViewModel2;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class PkContribRankViewModel extends BaseViewModel2 {
   private MutableLiveData<List<PkContribRankInfo>> ranks = new MutableLiveData<>();
   private int rankType;
   private long pkRoomId;
   private long roomId;
   private int pageNo = 1;
   private boolean loaded;

   private ObservableLife<List<PkContribRankInfo>> requestRanks() {
      return RxHttp.postEncryptForm("/pkInfo/getContribList")
              .add("rankType", this.rankType)
              .add("roomid", this.roomId)
              .add("pkRoomId", this.pkRoomId)
              .add("pageNo", this.pageNo)
              .add("pageSize", 20)
              .asResponseList(PkContribRankInfo.class)
              .as(RxLife.as(this));
   }

   public PkContribRankViewModel(@NonNull Application application) {
      super(application);
   }


   public void setRankType(final int rankType) {
      this.rankType = rankType;
   }

   public void setRoomId(final long roomId) {
      this.roomId = roomId;
   }

   public boolean loadMore() {
      // Another page is requested only when the list holds at least 20 items, one full page; for
      // example, 12 ranks means no request and pageNo stays the same. The received page is set as
      // the list value.
      if (this.ranks.getValue() != null && this.ranks.getValue().size() >= 20) {
         ++this.pageNo;
         requestRanks()
                 .subscribe(r -> updateRanks(r));
      }
      return false;
   }

   public void refresh() {
      this.pageNo = 1;
      this.requestRanks()
              .subscribe(r -> {
                    // The old list is cleared in place before the new one is set; on error an
                    // empty list is published instead.
                    List<PkContribRankInfo> rs = this.ranks.getValue();
                    if (rs != null) {
                       rs.clear();
                    }
                    this.updateRanks(r);
                 }
                 , (e) -> this.updateRanks(null));
   }

   public void setPkRoomId(final long pkRoomId) {
      this.pkRoomId = pkRoomId;
   }


   public void ensureLoaded() {
      // The flag is set before the request, so later calls do nothing even if that first load
      // fails.
      if (loaded) return;
      loaded = true;
      refresh();
   }

   private void updateRanks(final List<PkContribRankInfo> rs) {
      if (rs != null) {
         this.ranks.setValue(rs);
      } else {
         this.ranks.setValue(new ArrayList<>());
      }

   }

   public MutableLiveData<List<PkContribRankInfo>> getRanks() {
      return ranks;
   }
}
