/*
 * Maps the startVideoTry response of the trial-chat flow. Apply logs an entry naming the
 * room-creation call with caller, callee and sid. It then attaches the response to the
 * VideoChatResult given at construction and returns that object.
 */
package com.solvotix.onetonechat.task;

import com.solvotix.common.component.entity.User;
import com.solvotix.logger.VideoChatLogInfo;
import com.solvotix.onetonechat.core.VideoChatLogHelper;
import com.solvotix.onetonechat.core.entity.HttpVideoChatReqResponse;
import com.solvotix.onetonechat.core.entity.VideoChatResult;

import io.reactivex.functions.Function;

public final class TryChatReqMapper implements Function<HttpVideoChatReqResponse, VideoChatResult> {
    private final long userId;
    private final VideoChatResult result;

    public TryChatReqMapper(long userId, VideoChatResult result) {
        this.userId = userId;
        this.result = result;
    }

    @Override
    public final VideoChatResult apply(HttpVideoChatReqResponse httpVideoChatReqResponse) throws Exception {
        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(userId).setSessionID(httpVideoChatReqResponse.getSid()).setProcess("try send audiochat req").setInfo("Im逻辑,videoChatTryHttpRequest创建房间接口"));
        // The result already carries the scene type and check response, so after this it holds
        // everything the trial launch serializes.
        result.setHttpVideoChatReqResponse(httpVideoChatReqResponse);
        return result;
    }
}
