// Stand-in for Qiniu PLDroidMediaStreaming (not served; encoder and RTMP are native code): only the members the project calls.
// resume() makes the session READY. startStreaming() sends the stream's encoding (size, frame rate,
// kbps) to the publish URL when it is the stand-in server's http push path, and the session is
// STREAMING; an rtmp URL (no RTMP server here) or a refused push reports IOERROR, as the real SDK
// reports an unreachable server. stopStreaming() tells the push path the stream ended. No media is sent,
// so pause() and destroy() have no encoder or capture to release.
package com.qiniu.pili.droid.streaming;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class StreamingManager {
    private StreamingStateChangedListener stateListener;
    private StreamingProfile profile;

    public StreamingManager(Context context, AVCodecType codecType) {
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
    }

    /**
     * The callback is never kept or called; the real SDK reports stream status, such as frame rate
     * and bitrate, to it at the configured interval.
     */
    public void setStreamStatusCallback(StreamStatusCallback callback) {
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        stateListener = listener;
    }

    public boolean prepare(StreamingProfile profile) {
        this.profile = profile;
        return true;
    }

    public boolean resume() {
        if (stateListener != null) {
            stateListener.onStateChanged(StreamingState.READY, null);
        }
        return true;
    }

    public boolean startStreaming() {
        StreamingProfile.VideoProfile video = profile.avProfile.video;
        boolean streaming = push("POST", "width=" + profile.width + "&height=" + profile.height
                + "&fps=" + video.fps + "&kbps=" + video.bitrate / 1024);
        if (stateListener != null) {
            stateListener.onStateChanged(streaming ? StreamingState.STREAMING : StreamingState.IOERROR, null);
        }
        return streaming;
    }

    public boolean stopStreaming() {
        push("DELETE", null);
        return true;
    }

    private boolean push(String method, String form) {
        if (profile == null || profile.publishUrl == null || !profile.publishUrl.startsWith("http")) {
            return false;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(profile.publishUrl).openConnection();
            connection.setRequestMethod(method);
            if (form != null) {
                connection.setDoOutput(true);
                connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            }
            boolean accepted = connection.getResponseCode() == 200;
            connection.disconnect();
            return accepted;
        } catch (IOException e) {
            return false;
        }
    }

    public void pause() {
    }

    public void destroy() {
    }

    public void inputVideoFrame(byte[] data, int width, int height, int rotation, boolean mirror, int fourcc, long tsInNanoTime) {
    }

    public void inputAudioFrame(byte[] data, long tsInNanoTime, boolean isEOS) {
    }
}
