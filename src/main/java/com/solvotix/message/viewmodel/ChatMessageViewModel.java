/*
 * Loads one user's chat records, 16 per page, from the DAO registered under "chat_message" and
 * publishes each page through the messages LiveData. loadFirstPage looks up the DAO and resets
 * pageIndex to 1, so it must run before loadNextPage. Each emission replaces the held list with
 * that one page instead of appending to it.
 */
package com.solvotix.message.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvotix.common.component.base.viewmodel.BaseViewModel2;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.database.dao.ChatMessageDbManager;
import com.solvotix.database.dao.DbManagerRegistry;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.rxjava.rxlife.RxLife;

import java.util.Collections;
import java.util.List;

public class ChatMessageViewModel extends BaseViewModel2 {
    private MutableLiveData<List<ChatWrapperMsgEntity>> messages = new MutableLiveData<>();
    private ChatMessageDbManager chatDao;
    private UserInfo userInfo;
    private int pageIndex;
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
    public ChatMessageViewModel(@NonNull Application application) {
        super(application);
    }
    public void loadFirstPage() {
        pageIndex = 1;
        chatDao = (ChatMessageDbManager) DbManagerRegistry.getManager("chat_message");
        // userInfo must be set through setUserInfo first; the subscription is tied to this view
        // model's lifecycle by RxLife.
        chatDao.queryPage(userInfo.getUserId(), pageIndex, 16).as(RxLife.as(ChatMessageViewModel.this)).subscribe(chatRecords -> {
            // Reverses the returned list in place, so observers get the page in the opposite order
            // to the query's.
            Collections.reverse(chatRecords);
            messages.setValue(chatRecords);
        }, throwable -> {
        });

    }
    /**
     * A failed query also rolls pageIndex back and publishes nothing. An empty page is still
     * published, as an empty list.
     */
    public void loadNextPage() {

        // pageIndex is incremented before the query is built, e.g. right after loadFirstPage this
        // asks for page 2.
        chatDao.queryPage(userInfo.getUserId(),++pageIndex,16).as(RxLife.as(ChatMessageViewModel.this)).subscribe(chatRecords -> {
            // 空页时回退页码，下次仍请求同一页
            if (chatRecords.size() == 0){
                pageIndex--;
            }
            Collections.reverse(chatRecords);
            messages.setValue(chatRecords);
        }, throwable -> pageIndex--);

    }


    public MutableLiveData<List<ChatWrapperMsgEntity>> getMessages() {
        return messages;
    }



}
