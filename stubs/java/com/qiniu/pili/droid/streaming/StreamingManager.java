// Stand-in for Qiniu PLDroidMediaStreaming (not served; encoder and RTMP are native code): only the members the project calls.
// resume() makes the session READY; startStreaming() reports IOERROR, since no RTMP server can be
// reached here, as the real SDK reports an unreachable server.
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public class StreamingManager {
    private StreamingStateChangedListener stateListener;

    public StreamingManager(Context context, AVCodecType codecType) {
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
    }

    public void setStreamStatusCallback(StreamStatusCallback callback) {
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        stateListener = listener;
    }

    public boolean prepare(StreamingProfile profile) {
        return true;
    }

    public boolean resume() {
        if (stateListener != null) {
            stateListener.onStateChanged(StreamingState.READY, null);
        }
        return true;
    }

    public boolean startStreaming() {
        if (stateListener != null) {
            stateListener.onStateChanged(StreamingState.IOERROR, null);
        }
        return false;
    }

    public boolean stopStreaming() {
        return true;
    }

    public void inputVideoFrame(byte[] data, int width, int height, int rotation, boolean mirror, int fourcc, long tsInNanoTime) {
    }

    public void inputAudioFrame(byte[] data, long tsInNanoTime, boolean isEOS) {
    }
}
