// Stand-in for the Agora RTC SDK (io.agora.rtc:full-sdk, whose engine is native code and talks to
// Agora's servers): only the members the project calls. One engine per process, as in the real SDK.
// Calls answer 0 (success) and the engine reports to its handler, on the calling thread, what the
// real engine reports for them: join and leave of its own channel, CDN stream published and
// unpublished, the first local frame after startPreview (the capture size is the encoder's). No media
// flows. Another account's client joining or leaving the same channel is
// reported through remoteUserJoined / remoteUserOffline, which only tests call.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngine {
    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private String channel;
    private VideoEncoderConfiguration.VideoDimensions dimensions = new VideoEncoderConfiguration.VideoDimensions(0, 0);

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (instance == null) {
            instance = new RtcEngine(handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /** For tests: another account's client has joined the channel this engine is in. */
    public static void remoteUserJoined(String channel, int remoteUid) {
        RtcEngine engine = instance;
        if (engine != null && channel.equals(engine.channel)) {
            engine.handler.onUserJoined(remoteUid, 0);
            engine.handler.onFirstRemoteVideoDecoded(remoteUid, 448, 800, 0);
        }
    }

    /** For tests: another account's client has left the channel this engine is in. */
    public static void remoteUserOffline(String channel, int remoteUid) {
        RtcEngine engine = instance;
        if (engine != null && channel.equals(engine.channel)) {
            engine.handler.onUserOffline(remoteUid, Constants.USER_OFFLINE_QUIT);
        }
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        channel = channelName;
        // The uid is reported as passed, so 0 stays 0, whereas Agora assigns a uid when 0 is
        // passed and reports that one in onJoinChannelSuccess.
        handler.onJoinChannelSuccess(channelName, optionalUid, 0);
        return 0;
    }

    public int leaveChannel() {
        if (channel != null) {
            channel = null;
            handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        }
        return 0;
    }

    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        if (channel == null) {
            return -7;
        }
        handler.onStreamPublished(url, 0);
        return 0;
    }

    public int removePublishStreamUrl(String url) {
        if (channel == null) {
            return -7;
        }
        handler.onStreamUnpublished(url);
        return 0;
    }

    public int setLiveTranscoding(LiveTranscoding transcoding) {
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int setLogFilter(int filter) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int disableVideo() {
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int startPreview() {
        handler.onFirstLocalVideoFrame(dimensions.width, dimensions.height, 0);
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public boolean setVideoSource(IVideoSource source) {
        return true;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        dimensions = config.dimensions;
        return 0;
    }

    public int setEncryptionMode(String encryptionMode) {
        return 0;
    }

    public int setEncryptionSecret(String secret) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setRecordingAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return 0;
    }

    public int setPlaybackAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return 0;
    }

    public int setMixedAudioFrameParameters(int sampleRate, int samplesPerCall) {
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        return 0;
    }
}
