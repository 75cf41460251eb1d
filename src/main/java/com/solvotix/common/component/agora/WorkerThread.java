/*
 * Owns the single RtcEngine of the process and serializes the work done on it. Most public methods
 * first call ensureRtcEngineReadyLock on the caller's thread, which creates and configures the
 * engine under a lock if none exists. They then queue the actual engine calls on a single-thread
 * executor, so those calls run one at a time in submission order without blocking the caller. The
 * video and preview flags kept here are read and written by those queued tasks. destory waits for
 * queued work and then drops the engine, so the next call builds a fresh one, while engine
 * callbacks go through MyEngineEventHandler, which shares mEngineConfig.
 */
package com.solvotix.common.component.agora;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.fxloglib.core.FxLog;
import com.example.component_common.R;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.mediaio.AgoraDefaultSource;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkerThread {

    private static WorkerThread INSTANCE;

    /**
     * Volatile because it is created under the lock on caller threads but read and nulled by
     * executor tasks. It is null before first use and after destory.
     */
    private volatile RtcEngine mRtcEngine;
    private final Application mContext;
    private final MyEngineEventHandler mEngineEventHandler;
    private EngineConfig mEngineConfig;
    private ExecutorService executors;
    /**
     * False after enableLocalVideo(false); configEngine checks it to turn local capture back on.
     */
    private boolean enableLocalVideo = true;
    /**
     * Preview guard: 0 when no preview runs, 1 after startPrew. It only changes inside executor
     * tasks, so start and stop calls pair up with no double start or double stop.
     */
    private int startPrewStep;
    /**
     * True while the engine has video disabled, either from disableVideo or from creation with
     * enableVideo false. Both config methods re-enable video when they see it.
     */
    private boolean isDisableVideo;

    /**
     * Output layout size that adjustStreamLayout falls back to when version is neither 1 nor 2.
     */
    private int mBigPushWidth = 448;
    private int mBigPushHeight = 800;

    /**
     * The initial uid comes from the logged-in user and is overwritten by the event handler on a
     * successful join. The executor is created once here and is not replaced by destory, so the
     * instance stays usable afterwards.
     */
    private WorkerThread() {
        this.mContext = Utils.getApp();
        this.mEngineConfig = new EngineConfig();
        mEngineConfig.mUid = User.get().getUserId();
        mEngineEventHandler = new MyEngineEventHandler(mContext, mEngineConfig);
        executors = Executors.newSingleThreadExecutor();
    }

    public static WorkerThread getInstance() {
        if (INSTANCE == null) {
            synchronized (WorkerThread.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WorkerThread();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Creates a log folder named after the package under external storage, and the log file if
     * absent, then points the engine log there. It needs mRtcEngine to be non-null. A failed
     * createNewFile is only printed, so setLogFile still receives the path.
     */
    private void initLogFile() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + mContext.getPackageName() + "/log");
        if (!file.exists()) {
            file.mkdirs();
        }

        File logFile = new File(file, "agora-rtc.log");
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        mRtcEngine.setLogFile(logFile.getAbsolutePath());
        mRtcEngine.setLogFilter(15);
    }

    @SuppressLint("CheckResult")
    private void startPrew(SurfaceView surfaceView, int uid) {
        // Runs only when no preview is running. The step is raised first, then local capture is
        // enabled, bound to the view in hidden render mode, and the preview is started. A second
        // start while running does nothing.
        if (startPrewStep == 0) {
            startPrewStep += 1;
            int ene = mRtcEngine.enableLocalVideo(true);
            int setupLocalVideo = mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            FxLog.printLogD("agora_preview", "enableLocalVideo:" + ene + "---setupLocalVideo:" + setupLocalVideo);
            int startPre = mRtcEngine.startPreview();
            FxLog.printLogD("agora_preview", "startPre:" + startPre);
        }
    }

    private void stopPrew() {
        // Stops only a preview that startPrew started, so leaveChannel can call it even when no
        // preview ran.
        if (startPrewStep == 1) {
            startPrewStep -= 1;
            int stopPre = mRtcEngine.stopPreview();
            FxLog.printLogD("agora_preview", "stopPre:" + stopPre);
        }
    }

    private int adjustStreamLayout(int uid, int version, LiveTranscoding liveTranscoding) {
        try {
            int width = mBigPushWidth;
            int height = mBigPushHeight;
            // These sizes match the canvas set in addPublishStreamUrl (version 1 is 240x432,
            // version 2 is 16x16), so the single user fills the whole output from the top-left
            // corner.
            if (version == 1) {
                width = 240;
                height = 432;
            } else if (version == 2) {
                width = 16;
                height = 16;
            }
            LiveTranscoding.TranscodingUser user = new LiveTranscoding.TranscodingUser();
            user.uid = uid;
            user.alpha = 1.0f;
            user.audioChannel = 0;
            user.height = height;
            user.width = width;
            user.x = 0;
            user.y = 0;
            user.zOrder = 0;
            liveTranscoding.addUser(user);
            return mRtcEngine.setLiveTranscoding(liveTranscoding);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /*************************************agora操作*******************************************/
    public final void addPublishStreamUrl(String url) {
        // Version 0 takes the final branch of the two-argument overload, which publishes without
        // transcoding.
        addPublishStreamUrl(url, 0);
    }

    public final void configEngine(VideoEncoderConfiguration.VideoDimensions videoDimension, String encodeKey, String encodeType) {
        ensureRtcEngineReadyLock();
        executors.execute(() -> {
            if (isDisableVideo) {
                int enableVideoRes = mRtcEngine.enableVideo();
                isDisableVideo = false;
                FxLog.printLogD("agora_preview", "enableVideo" + enableVideoRes);
            }
            if (!enableLocalVideo) {
                mRtcEngine.enableLocalVideo(true);
                enableLocalVideo = true;
            }
            // Resets to the default camera source, replacing any custom source set by
            // configEnginePk or setPKVideoSource.
            mRtcEngine.setVideoSource(new AgoraDefaultSource());
            mEngineConfig.mVideoDimension = videoDimension;
            // Encryption is set only for a non-empty key; a null or empty key leaves the engine's
            // existing encryption settings as they were.
            if (!TextUtils.isEmpty(encodeKey)) {
                mRtcEngine.setEncryptionMode(encodeType);
                mRtcEngine.setEncryptionSecret(encodeKey);
            }
            // Fixed settings of 15 fps, 900 Kbps and portrait-locked output; only the dimensions
            // come from the caller.
            int videoEncoderConfiguration = mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                    videoDimension,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    900,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
            FxLog.printLogD("agora_preview", "configEngine:" + videoEncoderConfiguration);
            mRtcEngine.setAudioProfile(Constants.AUDIO_PROFILE_DEFAULT, Constants.AUDIO_SCENARIO_GAME_STREAMING);
            // 44100 Hz mono with 1323 samples per callback, that is 1323 / 44100 = 0.03 s, so one
            // audio frame every 30 ms. The same values are set at engine creation.
            mRtcEngine.setRecordingAudioFrameParameters(44100, 1, Constants.RAW_AUDIO_FRAME_OP_MODE_READ_ONLY, 1323);
            mRtcEngine.setPlaybackAudioFrameParameters(44100, 1, Constants.RAW_AUDIO_FRAME_OP_MODE_READ_ONLY, 1323);
            mRtcEngine.setMixedAudioFrameParameters(44100, 1323);
        });
    }

    public final void configEnginePk(VideoEncoderConfiguration.VideoDimensions videoDimension, int bit, IVideoSource videoSource) {
        ensureRtcEngineReadyLock(true);
        executors.execute(() -> {
            if (isDisableVideo) {
                int enableVideoRes = mRtcEngine.enableVideo();
                isDisableVideo = false;
                FxLog.printLogD("agora_preview", "enableVideo" + enableVideoRes);
            }
            // Unlike configEngine, this leaves local capture, encryption and the enableLocalVideo
            // flag untouched, and it takes the bitrate and video source from the caller.
            mRtcEngine.setVideoSource(videoSource);
            mEngineConfig.mVideoDimension = videoDimension;
            int videoEncoderConfiguration = mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                    videoDimension,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    bit,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
            FxLog.printLogD("agora_preview", "configEngine:" + videoEncoderConfiguration);
            mRtcEngine.setAudioProfile(Constants.AUDIO_PROFILE_DEFAULT, Constants.AUDIO_SCENARIO_GAME_STREAMING);
            mRtcEngine.setRecordingAudioFrameParameters(44100, 1, Constants.RAW_AUDIO_FRAME_OP_MODE_READ_ONLY, 1323);
            mRtcEngine.setPlaybackAudioFrameParameters(44100, 1, Constants.RAW_AUDIO_FRAME_OP_MODE_READ_ONLY, 1323);
            mRtcEngine.setMixedAudioFrameParameters(44100, 1323);
        });
    }

    /**
     * Queued on the executor and waited for, so tasks already queued run before the engine is
     * destroyed and mRtcEngine is set to null.
     */
    public void destory() {
        try {
            executors.submit(() -> {
                RtcEngine.destroy();
                mRtcEngine = null;
                // Reset so that a preview on the next engine starts again instead of being skipped
                // by the guard.
                startPrewStep = 0;
            }).get();
        } catch (InterruptedException e) {
            // Restores the interrupt flag. The queued task stays queued, so the engine may still
            // be destroyed later when it runs.
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

    public void disableVideo() {
        ensureRtcEngineReadyLock();
        executors.execute(() -> {
            int disableVideoRes = mRtcEngine.disableVideo();
            FxLog.printLogD("agora_preview", "disableVideo:" + disableVideoRes);
            // Recorded after the call so the next configEngine or configEnginePk turns video back
            // on.
            isDisableVideo = true;
        });
    }

    public final void enableLocalVideo(boolean remoteVideo) {
        ensureRtcEngineReadyLock();
        executors.execute(() -> {
            // true turns capture on and unmutes the local stream; false turns capture off and
            // mutes it. The stored flag lets configEngine restore capture later.
            int ene = mRtcEngine.enableLocalVideo(remoteVideo);
            int muteLocalVideoStreamRes = mRtcEngine.muteLocalVideoStream(!remoteVideo);
            enableLocalVideo = remoteVideo;
            FxLog.printLogD("agora_preview", "enableLocalVideo   enableLocalVideo:" + ene + "---muteLocalVideoStreamResult:" + muteLocalVideoStreamRes);
        });
    }

    public void endBeauty() {
        executors.execute(() -> AgoraRawDataManager.getInstance().endBeauty());
        // Runs on the caller's thread at once, without waiting for the queued endBeauty.
        setOnVideoDataCallBacks(null);
    }

    @SuppressLint("CheckResult")
    public synchronized RtcEngine ensureRtcEngineReadyLock(boolean enableVideo) {
        // Lazy creation under the method's lock, so concurrent first calls create only one engine.
        // When an engine already exists, the enableVideo argument has no effect.
        if (mRtcEngine == null) {
            FxLog.printLogD("agora_preview", "ensureRtcEngineReadyLock");
            // The app id is read from the global config under key m239, falling back to the string
            // resource.
            String appId = JavaGlobalConfig.getInstance().getConfig("m239", mContext.getString(R.string.agora_app_id));
            try {
                mRtcEngine = RtcEngine.create(Utils.getApp(), appId, mEngineEventHandler.mRtcEventHandler);
            } catch (Exception e) {
                // A creation failure is rethrown unchecked, with the full stack trace in the
                // message, on the caller's thread.
                throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
            }
            // Every engine created here is a broadcaster in live-broadcasting mode.
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            if (enableVideo) {
                mRtcEngine.enableVideo();
                isDisableVideo = false;
                FxLog.printLogD("agora_preview", "enableVideo");
            } else {
                mRtcEngine.disableVideo();
                isDisableVideo = true;
                FxLog.printLogD("agora_preview", "disableVideo");
            }
            mRtcEngine.setRecordingAudioFrameParameters(44100, 1, Constants.RAW_AUDIO_FRAME_OP_MODE_READ_ONLY, 1323);
            mRtcEngine.setPlaybackAudioFrameParameters(44100, 1, Constants.RAW_AUDIO_FRAME_OP_MODE_READ_ONLY, 1323);
            mRtcEngine.setMixedAudioFrameParameters(44100, 1323);
        }
        return mRtcEngine;
    }

    @SuppressLint("CheckResult")
    public synchronized RtcEngine ensureRtcEngineReadyLock() {
        return ensureRtcEngineReadyLock(true);
    }

    public MyEngineEventHandler eventHandler() {
        return mEngineEventHandler;
    }

    /**
     * May return null before the first ensureRtcEngineReadyLock call or after destory; it never
     * creates the engine.
     */
    public RtcEngine getRtcEngine() {
        return mRtcEngine;
    }

    @SuppressLint("CheckResult")
    public final void joinChannel(String token, String channel, int uid) {
        ensureRtcEngineReadyLock();
        executors.execute(() -> {
            mEngineConfig.mChannel = channel;
            // The channel name is stored before joining. "1v1" is passed as the join's optional
            // info string, and uid goes through unchanged.
            int joinChannel = mRtcEngine.joinChannel(token, channel, "1v1", uid);
            FxLog.printLogD("agora_preview", "joinChannel:" + joinChannel);
        });
    }

    public final void justLeaveChannel() {
        ensureRtcEngineReadyLock();
        // Leaves without touching the preview, unlike leaveChannel. The log records how long
        // leaveChannel took on the executor thread.
        executors.execute(() -> {
            long time = System.currentTimeMillis();
            int leaveChannel = mRtcEngine.leaveChannel();
            FxLog.printLogD("agora_preview", "leaveChannel: " + leaveChannel + "-thread:" + Thread.currentThread() + "-time:" + (System.currentTimeMillis() - time));
        });
    }

    @SuppressLint("CheckResult")
    public final void leaveChannel() {
        ensureRtcEngineReadyLock();
        executors.execute(() -> {
            // The preview is stopped first, so it does not outlive the channel and startPrewStep
            // returns to 0.
            stopPrew();
            long time = System.currentTimeMillis();
            int leaveChannel = mRtcEngine.leaveChannel();
            FxLog.printLogD("agora_preview", "leaveChannel: " + leaveChannel + "-thread:" + Thread.currentThread() + "-time:" + (System.currentTimeMillis() - time));
        });
    }

    /**
     * 开启预览停止预览
     */
    @SuppressLint("CheckResult")
    public final void preview(boolean start, SurfaceView surfaceView, int uid) {
        ensureRtcEngineReadyLock();
        executors.execute(() -> {
            if (start) {
                startPrew(surfaceView, uid);
            } else {
                stopPrew();
            }

        });
    }

    public final void removePublishStreamUrl(String url) {
        // A null or empty url returns before the engine is created or anything is queued.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        FxLog.printLogD("agora_preview", "removePublishStreamUrl:" + url);

        ensureRtcEngineReadyLock();
        executors.execute(() -> mRtcEngine.removePublishStreamUrl(url));
    }

    public final void setMute(boolean mute) {
        ensureRtcEngineReadyLock();
        executors.execute(() -> {
            // Unmuting restores the configured recording volume, so the default "400" gives 400;
            // muting sets 0. A non-numeric config value makes parseInt throw inside the task.
            String volume = JavaGlobalConfig.getInstance().getConfig("m1084", "400");//麦克风音量调节
            int newVolume = Integer.parseInt(volume);
            mRtcEngine.adjustRecordingSignalVolume(mute ? 0 : newVolume);
        });
    }

    public void setOnVideoDataCallBacks(AgoraRawDataManager.OnVideoDataCallBack callBacks) {
        AgoraRawDataManager.getInstance().setOnVideoDataCallBacks(callBacks);
    }

    public final void setPKVideoSource(IVideoSource videoSource) {
        ensureRtcEngineReadyLock();
        // Takes effect after earlier queued tasks; a later configEngine puts the default source
        // back.
        executors.execute(() -> mRtcEngine.setVideoSource(videoSource));
    }

    public final void setupLocalVideo(SurfaceView surfaceView, int uid) {
        ensureRtcEngineReadyLock();
        executors.execute(() -> {
            int ene = mRtcEngine.enableLocalVideo(true);
            // Enables capture and binds the local view but, unlike startPrew, neither starts a
            // preview nor changes startPrewStep.
            int setupLocalVideo = mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            FxLog.printLogD("agora_preview", "setupLocalVideo  enableLocalVideo:" + ene + "---setupLocalVideo:" + setupLocalVideo);
        });

    }

    public final void setupRemoteVideo(SurfaceView view, int uid) {
        ensureRtcEngineReadyLock();
        executors.execute(() -> {
            int i = mRtcEngine.setupRemoteVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            FxLog.printLogD("agora_preview", "setupRemoteVideo:" + i);
        });
    }

    public void startBeauty() {
        // Queued without calling ensureRtcEngineReadyLock, so it never creates the engine.
        executors.execute(() -> AgoraRawDataManager.getInstance().startBeauty());
    }

    public final void switchCamera() {
        ensureRtcEngineReadyLock();
        executors.execute(() -> {
            int swc = mRtcEngine.switchCamera();
            FxLog.printLogD("agora_preview", "switchCamera:" + swc);

        });
    }

    @SuppressLint("CheckResult")
    public final void addPublishStreamUrl(String url, int version) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        FxLog.printLogD("agora_preview", "addPublishStreamUrl:" + url);
        ensureRtcEngineReadyLock();
        executors.execute(() -> {
            // Version 1 builds a 240x432, 400 Kbps, 15 fps low-latency transcoding, and version 2
            // a 16x16, 64 Kbps, 1 fps one. Both place the logged-in user's uid over the whole
            // canvas and publish with transcoding on. Any other version publishes without
            // transcoding.
            if (version == 1) {
                LiveTranscoding liveTranscoding = new LiveTranscoding();
                liveTranscoding.width = 240;
                liveTranscoding.height = 432;
                liveTranscoding.videoBitrate = 400;
                liveTranscoding.videoFramerate = 15;
                liveTranscoding.userConfigExtraInfo = "{\"lowDelay\":true}";
                liveTranscoding.lowLatency = true;
                // The transcoding layout is applied to the engine before the url is added.
                adjustStreamLayout(User.get().getUserId(), version, liveTranscoding);
                mRtcEngine.addPublishStreamUrl(url, true);
            } else if (version == 2) {
                LiveTranscoding liveTranscoding = new LiveTranscoding();
                liveTranscoding.width = 16;
                liveTranscoding.height = 16;
                liveTranscoding.videoBitrate = 64;
                liveTranscoding.videoFramerate = 1;
                liveTranscoding.userConfigExtraInfo = "{\"lowDelay\":true}";
                liveTranscoding.lowLatency = true;
                adjustStreamLayout(User.get().getUserId(), version, liveTranscoding);
                mRtcEngine.addPublishStreamUrl(url, true);
            } else {
                mRtcEngine.addPublishStreamUrl(url, false);
            }
        });
    }

    public interface OnAgroaResut {

        void result(int result);

    }
}
