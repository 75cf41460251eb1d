/*
 * Maps the startVideoTry response used when the check reports videoType 4. Apply logs a call-start
 * entry keyed by the response's sid, with the current user as caller and userId as callee. It then
 * puts the response on the given VideoChatResult and returns it.
 */
package com.solvotix.onetonechat.task;

import com.solvotix.common.component.entity.User;
import com.solvotix.logger.VideoChatLogInfo;
import com.solvotix.onetonechat.core.VideoChatLogHelper;
import com.solvotix.onetonechat.core.entity.HttpVideoChatReqResponse;
import com.solvotix.onetonechat.core.entity.VideoChatResult;

import io.reactivex.functions.Function;

public final class ImChatReqMapper implements Function<HttpVideoChatReqResponse, VideoChatResult> {
    private final long userId;
    private final VideoChatResult result;

    public ImChatReqMapper(long user, VideoChatResult result1) {
        this.userId = user;
        this.result = result1;
    }

    @Override
    public final VideoChatResult apply(HttpVideoChatReqResponse httpVideoChatReqResponse) throws Exception {
        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(userId).setSessionID(httpVideoChatReqResponse.getSid()).setProcess("try send audiochat req").setInfo("---------------------主叫发起视频聊请求：Im逻辑  Beginning---------------------"));
        // The object passed to the constructor is returned, with its earlier fields left in place.
        result.setHttpVideoChatReqResponse(httpVideoChatReqResponse);
        return result;
    }
}
