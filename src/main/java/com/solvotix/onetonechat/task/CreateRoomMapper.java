/*
 * Maps the create-room HTTP response into a VideoChatResult. Each apply writes a call-start log
 * entry with the signed-in user as caller, the stored userId as callee and the response's video
 * chat id as session. It then stores the response on the result given at construction and returns
 * that same instance.
 */
package com.solvotix.onetonechat.task;

import com.solvotix.common.component.entity.User;
import com.solvotix.logger.VideoChatLogInfo;
import com.solvotix.onetonechat.core.VideoChatLogHelper;
import com.solvotix.onetonechat.core.entity.HttpCreateVideoChatRoomResponse;
import com.solvotix.onetonechat.core.entity.VideoChatResult;

import io.reactivex.functions.Function;

public final class CreateRoomMapper implements Function<HttpCreateVideoChatRoomResponse, VideoChatResult> {
    private final long userId;
    private final VideoChatResult result;

    public CreateRoomMapper(long user, VideoChatResult result1) {
        this.userId = user;
        this.result = result1;
}

    @Override
    public final VideoChatResult apply(HttpCreateVideoChatRoomResponse httpCreateVideoChatRoomResponse) throws Exception {
        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(userId).setSessionID(httpCreateVideoChatRoomResponse.getVideoChatId()).setProcess("create room").setInfo("---------------------主叫发起视频聊请求：老Im逻辑  Beginning---------------------"));
        // Sets one field on the existing object, so fields put on result earlier, such as the
        // check response and scene type, are kept.
        result.setHttpCreateVideoChatRoomResponse(httpCreateVideoChatRoomResponse);
        return result;
    }
}
