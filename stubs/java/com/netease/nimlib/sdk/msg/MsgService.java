package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Stands in for the NetEase NIM SDK: com.netease.nimlib.sdk.msg.MsgService (sends through the stand-in server's NIM relay). */
public interface MsgService {
    InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend);
}
