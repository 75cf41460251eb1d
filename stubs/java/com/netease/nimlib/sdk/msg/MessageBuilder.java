package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimRelay;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Stands in for the NetEase NIM SDK: com.netease.nimlib.sdk.msg.MessageBuilder. */
public class MessageBuilder {
    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return new NimRelay.Message(sessionId, sessionType, NimRelay.account(), "", attachment, null);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
        return new NimRelay.Message(sessionId, sessionType, NimRelay.account(), content, attachment, null);
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new NimRelay.Message(sessionId, sessionType, NimRelay.account(), text, null, null);
    }
}
