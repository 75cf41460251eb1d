/*
 * Pages system messages for owner id 0, 16 per query, from the DAO registered under
 * "system_message" and publishes each page through the messages LiveData. refresh and restart go
 * back to page 1 and loadMore moves one page on. The insert, delete and clear methods return the
 * DAO's Observable without subscribing to it.
 */
package com.solvotix.message.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvotix.common.component.base.viewmodel.BaseViewModel2;
import com.solvotix.database.dao.DbManagerRegistry;
import com.solvotix.database.dao.SystemMessageDbManager;
import com.solvotix.database.chat.system.SystemMsgInfoBean;
import com.solvotix.fxloglib.core.FxLog;

import io.reactivex.Observable;

import java.util.List;

public class SystemMessageViewModel extends BaseViewModel2 {
    private MutableLiveData<List<SystemMsgInfoBean>> messages = new MutableLiveData<>();

    public SystemMessageViewModel(@NonNull Application application) {
        super(application);
    }

    private SystemMessageDbManager systemDao;

    /**
     * Looks the DAO up on first use and caches it, so any method can be the first one called.
     */
    private SystemMessageDbManager getDao() {
        if (systemDao != null) {
            return systemDao;
        }
        systemDao = (SystemMessageDbManager) DbManagerRegistry.getManager("system_message");
        return systemDao;
    }

    private int pageIndex;

    private void queryPage() {
        // Each result replaces the LiveData value with that page alone; errors are only logged.
        getDao().queryPage(0L, pageIndex, 16).subscribe(systemMsgInfoBeans -> messages.setValue(systemMsgInfoBeans),
                throwable -> FxLog.printLogD("lb_database", "SystemMessageDbManager query throwable:" + throwable.getMessage()));
    }

    public MutableLiveData<List<SystemMsgInfoBean>> getMessages() {
        return messages;
    }

    public void refresh() {
        getDao();
        pageIndex = 1;
        queryPage();
    }

    public boolean loadMore() {
        // 仅当当前数据满一页时才请求下一页
        if (messages.getValue() != null && messages.getValue().size() >= 16) {
            pageIndex++;
            queryPage();
            return false;
        } else {
            return false;
        }
    }

    public void restart() {
        pageIndex = 1;
        queryPage();
    }

    public Observable<Boolean> insertMessage(SystemMsgInfoBean systemMsgInfoBean) {
        return getDao().insertMessage(systemMsgInfoBean);
    }

    public Observable<Boolean> deleteMessage(SystemMsgInfoBean systemMsgInfoBean) {
        return getDao().deleteMessage(systemMsgInfoBean);
    }

    public Observable<Boolean> clearMessages() {
        if (messages.getValue() != null) {
            messages.getValue().clear();
        }
        return getDao().clearTable(0L);
    }

}
