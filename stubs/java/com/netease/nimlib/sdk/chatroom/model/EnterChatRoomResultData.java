package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

/** Stands in for the NetEase NIM SDK: com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData. */
public class EnterChatRoomResultData implements Serializable {
    private final String roomId;
    private final String account;

    public EnterChatRoomResultData(String roomId, String account) {
        this.roomId = roomId;
        this.account = account;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getAccount() {
        return account;
    }
}
