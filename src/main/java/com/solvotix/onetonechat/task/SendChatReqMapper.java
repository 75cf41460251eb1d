/*
 * Maps the sendVChat response on the path where the check reports a non-zero videofuc. Apply
 * records a log entry tagged as the new IM flow, using the response sid as session id. It then
 * stores the response on the VideoChatResult given at construction and returns it.
 */
package com.solvotix.onetonechat.task;

import com.solvotix.common.component.entity.User;
import com.solvotix.logger.VideoChatLogInfo;
import com.solvotix.onetonechat.core.VideoChatLogHelper;
import com.solvotix.onetonechat.core.entity.HttpVideoChatReqResponse;
import com.solvotix.onetonechat.core.entity.VideoChatResult;

import io.reactivex.functions.Function;

public final class SendChatReqMapper implements Function<HttpVideoChatReqResponse, VideoChatResult> {
    private final long userId;
    private final VideoChatResult result;

    public SendChatReqMapper(long user, VideoChatResult result1) {
        this.userId = user;
        this.result = result1;
    }

    @Override
    public final VideoChatResult apply(HttpVideoChatReqResponse httpVideoChatReqResponse) throws Exception {
        // User.get() is read at apply time, so the logged caller is whoever is signed in when the
        // response arrives.
        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(userId).setSessionID(httpVideoChatReqResponse.getSid()).setProcess("yx send audiochat req").setInfo("---------------------主叫发起视频聊请求：新Im逻辑  Beginning---------------------"));
        result.setHttpVideoChatReqResponse(httpVideoChatReqResponse);
        return result;
    }
}
