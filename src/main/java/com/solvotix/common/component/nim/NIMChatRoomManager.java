/*
 * Enters and leaves NIM chat rooms by numeric id, and routes chat room events. Received chat room
 * messages go one by one to NIMDispatcher.dispatchMsg. Kick-out events are fanned out to a static
 * list of listeners. observeChatRoomReceiveMessage must run before either kind of event reaches
 * this code. registerKickChatRoom and unRegisterKickChatRoom manage the listener list that the
 * kick-out observer reads on each event.
 */
package com.solvotix.common.component.nim;

import com.solvotix.fxloglib.core.FxLog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class NIMChatRoomManager {

    /**
     * Shared by every caller. The kick-out observer reads it, and the register methods change it.
     */
    private static List<OnChatRoomKickOutListener> onChatRoomKickOutListeners = new ArrayList<>();

    public interface OnChatRoomKickOutListener {
        void onKickOutEvent(ChatRoomKickOutEvent chatRoomKickOutEvent);
    }

    /**
     * 进入聊天室
     */
    public static void enterChatRoom(long chatRoomId, RequestCallback<EnterChatRoomResultData> requestCallback) {
        FxLog.printLogD("yxchatroom", "chatRoomId： " + chatRoomId);
        // The SDK takes the room id as a string, so the long is concatenated onto "" to turn it
        // into a decimal string.
        EnterChatRoomData data = new EnterChatRoomData("" + chatRoomId);
        // The caller's callback receives the enter result. This method only logs and starts the
        // request.
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1)
                .setCallback(requestCallback);
    }

    /**
     * 退出聊天室
     */
    public static void exitChatRoom(long chatRoomId) {
        NIMClient.getService(ChatRoomService.class).exitChatRoom("" + chatRoomId);
    }

    /**
     * 监听聊天室消息。
     */
    public static void observeChatRoomReceiveMessage() {
        // Each message in a batch is logged and dispatched in order. Dedupe and decryption happen
        // later in NIMDispatcher.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage((List<ChatRoomMessage> messages) -> {
            for (IMMessage message : messages) {
                FxLog.printLogD("yxchatroom", "observeChatRoomReceiveMessage： " + message.getAttachStr());
                NIMDispatcher.dispatchMsg(message);
            }
        }, true);


        //被踢出聊天室时的回调
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(chatRoomKickOutEvent -> {
            FxLog.printLogD("yxchatroom", "kickChatRoom： " + chatRoomKickOutEvent.getReason().name());
            // Listeners are called in the order they registered, by index.
            for (int i = 0; i < onChatRoomKickOutListeners.size(); i++) {
                onChatRoomKickOutListeners.get(i).onKickOutEvent(chatRoomKickOutEvent);
            }
        }, true);


    }

    /**
     * Has no duplicate check, so a listener added twice is called twice for each kick-out.
     */
    public static void registerKickChatRoom(OnChatRoomKickOutListener onChatRoomKickOutListener) {
        onChatRoomKickOutListeners.add(onChatRoomKickOutListener);
    }

    public static void unRegisterKickChatRoom(OnChatRoomKickOutListener onChatRoomKickOutListener) {
        // ArrayList.remove drops only the first matching entry.
        onChatRoomKickOutListeners.remove(onChatRoomKickOutListener);
    }

}
