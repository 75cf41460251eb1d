package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** Stands in for the NetEase NIM SDK: com.netease.nimlib.sdk.msg.attachment.MsgAttachment (a custom message's attachment). */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
