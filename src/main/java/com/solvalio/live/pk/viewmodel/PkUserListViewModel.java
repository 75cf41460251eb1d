/*
 * Keeps a paged list of users available for PK in LiveData, fetched through PkApi.getPkUserList.
 * refresh and reload restart at page 1. loadMore requests the inherited page counter, which
 * applyPage advances only when a non-null page arrives. Failures pass through
 * PkUserListErrorHandler to onLoadError.
 */
package com.solvalio.live.pk.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvalio.live.PkApi;
import com.solvalio.live.pk.entity.UserForPK;
import com.solvotix.common.component.base.viewmodel.BaseViewModel2;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

public class PkUserListViewModel extends BaseViewModel2 {
   private MutableLiveData<List<UserForPK>> users = new MutableLiveData<>();

   private List<UserForPK> currentUsers() {
      List<UserForPK> current = this.users.getValue();
      if (current == null) current = new ArrayList<>();
      return current;
   }

   public PkUserListViewModel(@NonNull Application application) {
      super(application);
   }

   public MutableLiveData<List<UserForPK>> getUsers() {
      return users;
   }

   public void refresh() {
      this.page = 1;
      loadPage(1);
   }

   public boolean loadMore() {
      // page is only advanced after a page arrives, so a failed request retries the same
      // page next time.
      loadPage(this.page);
      return true;
   }

   public void reload() {
      this.page = 1;
      loadPage(1);
   }

   private void loadPage(int page) {
      PkApi.getPkUserList(page)
            .as(RxLife.as(this))
            .subscribe(users -> applyPage(page, users), new PkUserListErrorHandler(this));
   }

   private void applyPage(int page, List<UserForPK> users) {
      List<UserForPK> current = currentUsers();
      // Page 1 clears the held list in place and publishes it empty before appending, so observers
      // of a refresh first see an empty list.
      if (page == 1 && current != null) {
         current.clear();
         this.users.setValue(current);
      }

      if (users != null) {
         current.addAll(users);
         this.page++;
         this.users.setValue(current);
      }

   }

   public void onLoadError(ErrorInfo errorInfo) throws Exception {
      // postValue delivers the unchanged list on the main thread, so this call works from
      // whichever thread the error arrives on.
      this.users.postValue(currentUsers());
   }
}
