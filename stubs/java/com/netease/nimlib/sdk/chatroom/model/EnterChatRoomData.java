package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

/** Stands in for the NetEase NIM SDK: com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData. */
public class EnterChatRoomData implements Serializable {
    private final String roomId;
    private String nick;

    public EnterChatRoomData(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
