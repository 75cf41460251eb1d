/*
 * Callback contract for RTC engine events: fixed methods for channel, user, stream and error
 * events, plus onExtraCallback, which carries other events as a type code with variable arguments.
 */
package com.solvotix.common.component.agora;

import io.agora.rtc.IRtcEngineEventHandler;

public interface AGEventHandler {
    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onFirstLocalVideoFrame(int width, int height, int elapsed);

    void onUserOffline(int uid, int reason);

    void onStreamPublished(String url, int error);

    void onStreamUnpublished(String url);

    void onUserMuteVideo(int uid, boolean muted);

    void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

    void onError(int err);

    void onExtraCallback(int type, Object... data);

    /**
     * Type codes passed to onExtraCallback; the layout of its data arguments for each code is set
     * by whoever makes the call.
     */
    int EVENT_TYPE_ON_DATA_CHANNEL_MSG = 3;
    int EVENT_TYPE_ON_USER_VIDEO_MUTED = 6;
    int EVENT_TYPE_ON_USER_AUDIO_MUTED = 7;
    int EVENT_TYPE_ON_AGORA_MEDIA_ERROR = 9;
    int EVENT_TYPE_ON_SPEAKER_STATS = 8;
    int EVENT_TYPE_ON_USER_VIDEO_STATS = 10;
    int EVENT_TYPE_ON_APP_ERROR = 13;
    int EVENT_TYPE_ON_AUDIO_ROUTE_CHANGED = 18;
}
