/*
 * Fans Agora RTC engine callbacks out to every registered AGEventHandler. The engine is given
 * mRtcEventHandler. Each callback that forwards loops over the handlers registered at that moment
 * and calls the matching listener method. Where the listener has no dedicated method, it calls
 * onExtraCallback with a numeric code and payload instead. Several callbacks only log or do
 * nothing and reach no listener, and a successful join also writes its uid into the shared
 * EngineConfig.
 */
package com.solvotix.common.component.agora;

import android.annotation.SuppressLint;
import android.content.Context;

import com.solvotix.fxloglib.core.FxLog;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MyEngineEventHandler {
    private final Context mContext;
    /**
     * Used as a concurrent set: only the keys matter and every value is 0. Its weakly consistent
     * key iteration lets handlers be added or removed from another thread, or from inside a
     * callback, without a ConcurrentModificationException. A handler added during a dispatch may
     * or may not receive that event.
     */
    private final ConcurrentHashMap<AGEventHandler, Integer> mEventHandlerList;
    private final EngineConfig mConfig;

    public MyEngineEventHandler(Context ctx, EngineConfig config) {
        this.mEventHandlerList = new ConcurrentHashMap<>();
        this.mContext = ctx;
        this.mConfig = config;
    }

    /**
     * Registering the same handler twice keeps one entry, so it still gets each event once. A null
     * handler makes ConcurrentHashMap throw NullPointerException.
     */
    public void addEventHandler(AGEventHandler handler) {
        this.mEventHandlerList.put(handler, 0);
    }

    /**
     * Removing a handler that was never added does nothing. Passing null throws
     * NullPointerException, as put does.
     */
    public void removeEventHandler(AGEventHandler handler) {
        this.mEventHandlerList.remove(handler);
    }

    final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        // The volume, last-mile quality and stats callbacks are overridden empty, so these events
        // reach no listener.
        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] audioVolumeInfos, int i) {
        }

        @Override
        public void onLastmileQuality(int i) {
        }

        @Override
        public void onRemoteVideoStats(RemoteVideoStats remoteVideoStats) {
        }

        @Override
        public void onRtcStats(RtcStats rtcStats) {
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            FxLog.printLogD("Agora_Test","onAudioRouteChanged");
            // Route changes reach listeners through the generic onExtraCallback, with code 18 and
            // the new routing value as payload.
            Set<AGEventHandler> keySet = mEventHandlerList.keySet();
            for (AGEventHandler ah :
                    keySet) {
                ah.onExtraCallback(
                        18,
                        routing
                );
            }
        }

        @Override
        public void onCameraReady() {
            super.onCameraReady();
            FxLog.printLogD("LJX","onCameraReady");
        }

        @Override
        public void onConnectionInterrupted() {
            FxLog.printLogD("Agora_Test","onConnectionInterrupted");
            // Interruption and loss (onConnectionLost below) send the identical code 13 with
            // payload 3, so listeners cannot tell the two apart through this path.
            Set<AGEventHandler> keySet = mEventHandlerList.keySet();
            for (AGEventHandler ah :
                    keySet) {
                ah.onExtraCallback(
                        13,
                        3
                );
            }
        }

        @Override
        public void onConnectionLost() {
            FxLog.printLogD("Agora_Test","onConnectionLost");
            Set<AGEventHandler> keySet = mEventHandlerList.keySet();
            for (AGEventHandler ah :
                    keySet) {
                ah.onExtraCallback(
                        13,
                        3
                );
            }
        }

        @Override
        public void onError(int err) {
            FxLog.printLogD("Agora_Test", "onError");
            // Engine error codes are passed unchanged to each listener's onError.
            Set<AGEventHandler> keySet = mEventHandlerList.keySet();
            for (AGEventHandler ah :
                    keySet) {
                ah.onError(err);
            }
        }

        @Override
        public void onFirstLocalVideoFrame(int paramInt1, int paramInt2, int paramInt3) {
            // 画面出来
            Set<AGEventHandler> keySet = mEventHandlerList.keySet();
            for (AGEventHandler ah :
                    keySet) {
                ah.onFirstLocalVideoFrame(paramInt1, paramInt2, paramInt3);
            }
        }

        @Override
        public void onFirstRemoteVideoDecoded(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
            // 画面出来
            Set<AGEventHandler> keySet = mEventHandlerList.keySet();
            for (AGEventHandler ah :
                    keySet) {
                ah.onFirstRemoteVideoDecoded(paramInt1, paramInt2, paramInt3, paramInt4);
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            // Stored before the listeners run, so a listener reading the shared EngineConfig
            // already sees the uid the engine confirmed. That uid may differ from the one set when
            // WorkerThread was built.
            mConfig.mUid = uid;
            Set<AGEventHandler> keySet = mEventHandlerList.keySet();
            for (AGEventHandler ah :
                    keySet) {
                ah.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            FxLog.printLogD("Agora_Test", "onLeaveChannel");
            Set<AGEventHandler> keySet = mEventHandlerList.keySet();
            for (AGEventHandler ah :
                    keySet) {
                // Logged once per listener, so the number of these lines shows how many handlers
                // were registered when the leave completed.
                FxLog.printLogD("Agora_Test", "onLeaveChannel-------");
                ah.onLeaveChannel(stats);
            }
        }

        // A rejoin is not forwarded; listeners hear only the first join, through
        // onJoinChannelSuccess.
        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        }

        @Override
        public void onStreamMessage(int uid, int streamId, byte[] data) {
            FxLog.printLogD("Agora_Test","onStreamMessage");
            Set<AGEventHandler> keySet = mEventHandlerList.keySet();
            for (AGEventHandler ah :
                    keySet) {
                // Data-stream messages go out as code 3 with the sender uid and the raw bytes; the
                // stream id is dropped.
                ah.onExtraCallback(
                        3,
                        uid, data);
            }
        }

        @Override
        public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
            Set<AGEventHandler> keySet = mEventHandlerList.keySet();
            for (AGEventHandler ah :
                    keySet) {
                // Masking with 0xFFFFFFFFL widens uid to an unsigned long for the message text, so
                // an int uid of -1 prints as 4294967295. The error code itself is the first
                // payload, under code 9.
                ah.onExtraCallback(
                        9,
                        error, ("on stream msg error " + (0xFFFFFFFFL & uid) + " " + missed + " " + cached));
            }
        }

        @Override
        public void onStreamPublished(String url, int error) {
            FxLog.printLogD("LJX","onStreamPublished url="+url+" error="+error);
            Set<AGEventHandler> keySet = mEventHandlerList.keySet();
            for (AGEventHandler ah :
                    keySet) {
                ah.onStreamPublished(url,error);
            }
        }

        @Override
        public void onStreamUnpublished(String url) {
            super.onStreamUnpublished(url);
            FxLog.printLogD("LJX","onStreamUnpublished url="+url);
            Set<AGEventHandler> keySet = mEventHandlerList.keySet();
            for (AGEventHandler ah :
                    keySet) {
                ah.onStreamUnpublished(url);
            }
        }

        @SuppressLint("CheckResult")
        @Override
        public void onUserJoined(int uid, int elapsed) {
            // Remote user joins are only logged and no listener is told, while the matching
            // onUserOffline is forwarded.
            FxLog.printLogD("AgoraTest", "onUserJoined uid:" + uid);
        }

        @Override
        public void onUserMuteVideo(int paramInt, boolean paramBoolean) {
            FxLog.printLogD("Agora_Test", "onUserMuteVideo");
            Set<AGEventHandler> keySet = mEventHandlerList.keySet();
            for (AGEventHandler ah :
                    keySet) {
                ah.onUserMuteVideo(paramInt, paramBoolean);
            }
        }

        @SuppressLint("CheckResult")
        @Override
        public void onUserOffline(int uid, int reason) {
            FxLog.printLogD("AgoraTest", "onUserOffline uid:" + uid);
            Set<AGEventHandler> keySet = mEventHandlerList.keySet();
            for (AGEventHandler ah :
                    keySet) {
                ah.onUserOffline(uid, reason);
            }
        }

        @Override
        public void onWarning(int warn) {
            FxLog.printLogD("LJX","warn="+warn);
        }
    };

}
