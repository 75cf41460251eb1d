package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Stands in for the NetEase NIM SDK: com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage. */
public interface ChatRoomMessage extends IMMessage {
}
