/*
 * Manages the message list and input bar of a one-to-one chat with the user in userInfo. Typed
 * text flows from ChatInputBar to sendText, which waits for an HTTP private-chat check, then
 * appends a local message and sends it through NIMChatManager. Incoming messages and follow
 * notices arrive as EventBus events, are filtered to this contact and added through
 * appendIncoming. Every path changes the shared messages list and then refreshes the whole
 * adapter. The constructor registers with EventBus, so unregister must be called when the panel is
 * discarded.
 */
package com.solvotix.onetonechat.component.chat;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.solvotix.common.component.entity.EventFacousInfo;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.nim.message.NIMChatManager;
import com.solvotix.common.component.util.HttpCommonWrapper;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.message.msgbuilder.ChatMessageBuilder;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 仅仅管理：单聊界面中的消息的发送，接收等【对外提供了简单的API】，客户端消息的某些临时展示的特效，小把戏等。
 *
 */
public class ChatPanel implements View.OnTouchListener {

    private ChatInputBar inputBar;
    private ChatMessageAdapter adapter;
    /**
     * The same list object is handed to the adapter, so adding or removing here changes what the
     * adapter shows.
     */
    private List<ChatWrapperMsgEntity> messages;
    private RecyclerView recyclerView;
    private UserInfo userInfo;

    public ChatPanel(UserInfo userInfo, RecyclerView recyclerView, View inputView ) {
        this.userInfo = userInfo;
        this.recyclerView = recyclerView;

        FxLog.printLogD("dispatchTouchEvent", "recyclerView.getParent():" + recyclerView.getParent());

        // Touches on the parent as well as on the list hide the input bar, so tapping an empty
        // area below a short list also dismisses it.
        if (recyclerView.getParent() != null) {
            ((ViewGroup) recyclerView.getParent()).setOnTouchListener(this);
        }
        recyclerView.setOnTouchListener(this);

        // The input bar is created before the list; each later touch calls hideInput, which relies
        // on this field.
        this.inputBar = new ChatInputBar(inputView, this);

        // 初始化消息列表
        this.messages = new LinkedList<>();
        adapter = new ChatMessageAdapter(messages);
        recyclerView.setAdapter(adapter);
        // Registers for events at construction; unregister must be called to release this panel
        // from EventBus.
        EventBus.getDefault().register(this);
    }

    /**
     * The message is added locally only after the HTTP check succeeds. appendOutgoing runs inside
     * the success callback, and its returned entity supplies the recipient id for the NIM send. On
     * failure nothing is appended and ChatErrorHandler shows the error. The subscription is bound
     * to the RecyclerView through RxLife.
     */
    public void sendText(String text) {
        HttpCommonWrapper.checkPrivateChat(userInfo.getUserId(), 0, text, 1).
                as(RxLife.as(recyclerView)).
                subscribe(response -> NIMChatManager.sendTextMsg(appendOutgoing(text).getToId(), text), ChatErrorHandler.instance);
    }

    public void hideInput() {
        inputBar.hide();
    }

    public void showInput() {
        inputBar.show();
        // The list may have been hidden elsewhere, so showing the input also brings the message
        // list back.
        if (recyclerView.getVisibility() != View.VISIBLE) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatWrapperMsgEntity event) {
        // Only text messages (media type 1) from this contact are accepted. appendIncoming checks
        // the contact id again.
        if (event != null && event.getContactId() == userInfo.getUserId() &&
                event.getMsgMediaType() == 1) {
            appendIncoming(event);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the list still scrolls while the
        // keyboard closes.
        hideInput();
        KeyboardUtils.hideSoftInput(recyclerView);
        return false;
    }

    /**
     * 拼接自己即将要发送出去的消息
     */
    private ChatWrapperMsgEntity appendOutgoing(String text) {
        ChatWrapperMsgEntity entity = ChatMessageBuilder.createTextMessage(userInfo, text);
        messages.add(entity);
        adapter.notifyDataSetChanged();
        // Own messages always scroll to the bottom, unlike incoming ones.
        recyclerView.scrollToPosition(messages.size() - 1);
        return entity;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFacousInfo event) {
        // Reacts only when this chat's partner follows the signed-in user. The notice is built
        // locally and shown as if it were an incoming message.
        if (event.getFrom() == userInfo.getUserId() && event.getTo() == User.get().getUserId()) {
            appendIncoming(ChatMessageBuilder.createEmojiTextMessage(userInfo, "系统通知：对方关注了你"));
        }
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * append incoming message to chat panel
     *
     * @param message message
     */
    public void appendIncoming(ChatWrapperMsgEntity message) {
        // Messages for another contact, or null, are dropped without any change.
        if (message != null && message.getContactId() == userInfo.getUserId() ) {
            messages.add(message);

            // Read before notifyDataSetChanged so the position reflects the layout before the new
            // row.
            int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            adapter.notifyDataSetChanged();
            // Follows the new message only if the reader was already at the bottom. For example,
            // with 5 messages and last visible index 4, adding one makes size 6, 6 − 2 = 4
            // matches, and the list scrolls to index 5. A reader scrolled up stays put.
            if (lastVisibleItem == messages.size() - 2) {
                recyclerView.scrollToPosition(messages.size() - 1);
            }
        }
     }

     public void removeMessage(ChatWrapperMsgEntity message){
        if (messages!=null&&message!=null){
            messages.remove(message);

            // The same bottom check as appendIncoming is applied after removal, with the new
            // smaller size.
            int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            adapter.notifyDataSetChanged();
            if (lastVisibleItem == messages.size() - 2) {
                recyclerView.scrollToPosition(messages.size() - 1);
            }
        }
    }

    public void removeMessages(List<ChatWrapperMsgEntity> waitRemoveMessages){
        if (messages!=null&&waitRemoveMessages!=null){
            // removeAll matches by equals, so every entry equal to a listed message is removed.
            messages.removeAll(waitRemoveMessages);

            int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            adapter.notifyDataSetChanged();
            if (lastVisibleItem == messages.size() - 2) {
                recyclerView.scrollToPosition(messages.size() - 1);
            }
        }
    }

    /**
     * Matching messages are collected first and removed in one batch, so the list is never changed
     * while it is being indexed and the adapter is refreshed once.
     */
    public void removeMessagesFromUser(int userId){
        if (messages!=null){
            //保存需要移除的消息
            List<ChatWrapperMsgEntity> waitRemoveMessages=new ArrayList<>();
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getFromId()==userId){
                    waitRemoveMessages.add(messages.get(i));
                }
            }
            removeMessages(waitRemoveMessages);
        }
    }
}
