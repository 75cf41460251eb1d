/*
 * Pushes caller-supplied video and audio frames to an RTMP URL through the Qiniu streaming SDK,
 * and can merge a second PK video over a background image. init builds the encoding profile and a
 * StreamingManager, then prepares and resumes it; the READY state sets mIsReady and posts start on
 * the main looper, and until then inputVideoFrame and inputAudioFrame drop frames. IOERROR and
 * restart callbacks share one retry counter that schedules start again and, once used up, reports
 * onStreamError(1). stop destroys the manager, so init must run again before streaming again.
 */
package com.solvotix.common.component.qiniu;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.solvotix.echat.media.MediaPreprocess;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingManager;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.qiniu.pili.droid.streaming.av.common.PLFourCC;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;

public class QiniuPublisher implements StreamingSessionListener, StreamStatusCallback, StreamingStateChangedListener {
    private static String TAG = QiniuPublisher.class.getSimpleName();

    /**
     * Receives forwarded SDK events: every state change, periodic stream status at the interval
     * given to init, and an error code, here only 1, after retries run out.
     */
    public interface IQiniuPublisherStatus {
        void onStreamStatusChanged(StreamingState streamingState, Object o);

        void onStreamError(int code);

        void notifyStreamStatusChanged(StreamingProfile.StreamStatus stat);
    }

    private IQiniuPublisherStatus mQiniuPublisherStateCallback;


    /**
     * Volatile because stop nulls it while frame input may run on other threads; the input methods
     * copy it into a local before use.
     */
    private volatile StreamingManager mStreamingManager;
    private StreamingProfile mProfile = new StreamingProfile();
    private String mRtmpUrl;
    /**
     * Codec output size, fps and bitrate in kilobits; init overwrites them, and every outgoing
     * frame is built at this size.
     */
    private  int mCodecWidth = 544;
    private  int mCodecHeight = 960;
    private  int mCodecFps = 15;
    private  int mCodecKBitrate = 900;
    /**
     * Field initializers run in order, so these capture 544, 960, 15 and 900 before any init call
     * changes the fields above.
     */
    private final int mCodecWidthDefault = mCodecWidth;
    private final int mCodecHeightDefault = mCodecHeight;
    private final int mCodecFpsDefault = mCodecFps;
    private final int mCodecKBitrateDefault = mCodecKBitrate;
    private final int mACodecSampleRateDefault = 44100;
    private final int mACodecKBitrateDefault = 48;
    private Context mContext;
    /**
     * Counts consecutive retries; reset by init, by stop and by the STREAMING state.
     */
    private int mPublishRetryTimes = 0;

    /**
     * Sized by init to one NV21 frame at codec size: the outgoing frame, and the PK background
     * each merged frame starts from.
     */
    private byte[] mCodecBuffer;
    private byte[] mPKVideoBackgroundBuffer;

    public QiniuPublisher(Context context) {
        mContext = context;
    }


    /**
     * Scheduled starts always run on the main thread, whatever thread the SDK callback came from.
     */
    private Handler mHander = new Handler(Looper.getMainLooper());
    public void startAsync(long delay) {
        mHander.postDelayed(() -> {
            start();
        }, delay);
    }

    /**
     * Uses the defaults captured at construction, 544x960 at 900 kbps and 15 fps, through the
     * overload chain below.
     */
    public void init(String rtmpUrl,int statusInterval) {
        init(rtmpUrl, mCodecWidthDefault, mCodecHeightDefault, mCodecKBitrateDefault, statusInterval);
    }

    public void init(String rtmpUrl, int codecWidth, int codecHeight,int codecBitrate, int statusInterval) {
        init(rtmpUrl, codecWidth, codecHeight, codecBitrate,mCodecFpsDefault, statusInterval);
    }

    public void init(String rtmpUrl, int codecWidth, int codecHeight,int codecBitrate, int codecFps, int statusInterval) {
        mRtmpUrl = rtmpUrl;
        mCodecWidth = codecWidth;
        mCodecHeight = codecHeight;
        mCodecKBitrate = codecBitrate;
        mCodecFps = codecFps;

        mPublishRetryTimes = 0;

        // NV21 is a full luma plane plus a half-size interleaved chroma plane, so 544x960 needs
        // 544*960*3/2 = 783360 bytes.
        mCodecBuffer = new byte[mCodecWidth*mCodecHeight*3/2];
        mPKVideoBackgroundBuffer = new byte[mCodecWidth*mCodecHeight*3/2];

        initEncodingProfile();

        try {
            mProfile.setPublishUrl(mRtmpUrl);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        initStreamingManager(statusInterval);
    }

    public void setQiniuPublisherStatusListener(IQiniuPublisherStatus qiniuPublisherStateCallback) {
        mQiniuPublisherStateCallback = qiniuPublisherStateCallback;
    }

    public void removeQiniuPublisherStatusListener() {
        mQiniuPublisherStateCallback = null;
    }

    private void initEncodingProfile() {
        // Bitrate is in kilobits times 1024: at 900 the adaptive range is 737280 to 921600 bps,
        // that is 80 to 100 percent of the target.
        mProfile.setVideoQuality(11)
                .setAudioQuality(10)
                .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                .setPreferredVideoEncodingSize(mCodecWidth, mCodecHeight)
                .setFpsControllerEnable(true)
                .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000))
                .setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto)
                .setVideoAdaptiveBitrateRange((int) (mCodecKBitrate * 1024 * 0.8), mCodecKBitrate * 1024);

        // Audio is 44100 Hz at 48*1024 = 49152 bps; the video profile's third argument, 2*fps, is
        // 30 frames at the default 15 fps.
        int audioBitrate = 48;
        StreamingProfile.AudioProfile aProfile = new StreamingProfile.AudioProfile(mACodecSampleRateDefault, audioBitrate * 1024);
        StreamingProfile.VideoProfile vProfile = new StreamingProfile.VideoProfile(mCodecFps, mCodecKBitrate * 1024, 2*mCodecFps, StreamingProfile.H264Profile.HIGH);
        StreamingProfile.AVProfile avProfile = new StreamingProfile.AVProfile(vProfile, aProfile);
        mProfile.setAVProfile(avProfile);
        mProfile.setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.PORT);
    }


    private void initStreamingManager(int statusInterval) {
        mStreamingManager = new StreamingManager(mContext, AVCodecType.HW_VIDEO_YUV_AS_INPUT_WITH_HW_AUDIO_CODEC);
        mStreamingManager.setStreamingSessionListener(this);
        mStreamingManager.setStreamStatusCallback(this);
        mStreamingManager.setStreamingStateListener(this);

        // Intervals outside 1..30 fall back to 10, so both 0 and 45 become 10.
        if (statusInterval<1 ||statusInterval> 30){
            statusInterval = 10;
        }
        mProfile.setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(statusInterval));
        
        // The status config must be set on the profile before prepare, which takes the finished
        // profile.
        mStreamingManager.prepare(mProfile);
        mStreamingManager.resume();
    }

    @Override
    public boolean onRecordAudioFailedHandled(int code) {
        Log.w(TAG, "onRecordAudioFailedHandled");
        return false;
    }

    @Override
    public boolean onRestartStreamingHandled(int code) {
        Log.i(TAG, "onRestartStreamingHandled code="+code);

        // Counts 0 through 3 allow a restart 1 ms later, so the fifth consecutive request reports
        // onStreamError(1) instead; true is returned either way.
        if (mPublishRetryTimes <= 3) {
            mPublishRetryTimes++;
            startAsync(1);
        }else {
            if (mQiniuPublisherStateCallback != null) {
                mQiniuPublisherStateCallback.onStreamError(1);
            }
        }
        return true;
    }

    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        return null;
    }

    @Override
    public int onPreviewFpsSelected(List<int[]> list) {
        return -1;
    }

    /**
     * Handles the state first, then forwards every state, handled or not, to the listener.
     */
    @Override
    public void onStateChanged(StreamingState streamingState, Object o) {
        Log.i(TAG, "StreamingState streamingState:"+streamingState+",extra:"+  o);

        switch (streamingState) {
            case READY:
                // Frame input is accepted only from here on; start is posted 100 ms later rather
                // than called inside the callback.
                mIsReady = true;
                //准备完成之后直接推流
                startAsync(100);
                break;
            case STREAMING:
                // A running stream resets the budget so later failures get four retries again.
                mPublishRetryTimes = 0;
                break;
            case IOERROR:
                // Same budget as onRestartStreamingHandled but with a 2000 ms delay; the fifth
                // IOERROR in a row without reaching STREAMING reports the error.
                if(mPublishRetryTimes <= 3){
                    mPublishRetryTimes++;

                    startAsync(2000);
                }else {
                    if (mQiniuPublisherStateCallback != null) {
                        mQiniuPublisherStateCallback.onStreamError(1);
                    }
                }
                break;
            // Bad or unauthorized URLs are only logged and schedule no retry.
            case INVALID_STREAMING_URL:
                Log.e(TAG, "Invalid streaming url:"+  o);
                break;
            case UNAUTHORIZED_STREAMING_URL:
                Log.e(TAG, "Unauthorized streaming url:"+  o);
                break;
            default:
                break;
        }


        if (mQiniuPublisherStateCallback != null) {
            mQiniuPublisherStateCallback.onStreamStatusChanged(streamingState, o);
        }
    }

    @Override
    public void notifyStreamStatusChanged(StreamingProfile.StreamStatus stat) {
        if (mQiniuPublisherStateCallback != null) {
            mQiniuPublisherStateCallback.notifyStreamStatusChanged(stat);
        }
    }


    private volatile boolean mIsReady;
    /**
     * Returns false without a manager, that is before init or after stop.
     */
    public boolean start() {
        boolean success = false;
        if (mStreamingManager != null) {
            success = mStreamingManager.startStreaming();
        }
        return success;
    }

    /**
     * 必须先调用inputPKVideoFrame提供PK视频，在调用inputVideoFrame
     */
    private byte[] mPKVideoBufferMirror;
    /**
     * Each call builds one codec-size NV21 frame in mCodecBuffer: with PK on and a PK frame
     * stored, the local frame, mirrored or copied, is merged with it over the background;
     * otherwise the frame is cropped, scaled and rotated alone. Rotation is passed as
     * 360-rotation, so 90 becomes 270.
     */
    public void inputVideoFrame(byte[] data, int width, int height, int rotation, int format, long timestamp) {
        if (mStreamingManager != null && mIsReady) {
            // Assumes NV21 at the input size; 640x480 gives 460800 bytes.
            int size = width * height * 3 / 2;

            if (mIsPKing && mPKVideoBuffer != null) {
                // Reallocated only when the input size changes, not every frame.
                if (mPKVideoBufferMirror == null || mPKVideoBufferMirror.length != size) {
                    mPKVideoBufferMirror = new byte[size];
                }
                if (mRemoteVideoNeedMirror) {
                    MediaPreprocess.mirrorNv21Buffer(data,width,height,(int)(360-rotation),mPKVideoBufferMirror);
                }else {
                    // Copies exactly one frame, so data must hold at least width*height*3/2 bytes.
                    System.arraycopy(data,0,mPKVideoBufferMirror,0,mPKVideoBufferMirror.length);
                }

                // The lock keeps inputPKVideoFrame from swapping the PK buffer or its dimensions
                // during the merge.
                synchronized(mPKVideoBufferLock) {
                    // The int product comes before the float division: at width 544 this is
                    // 96832/750, about 129.11.
                    float pkVideoScaleWidth = mCodecWidth*178/750f;

                    // Each merged frame starts from a fresh copy of the background, since the
                    // merge writes over mCodecBuffer.
                    System.arraycopy(mPKVideoBackgroundBuffer,0,mCodecBuffer,0,mCodecBuffer.length);
                    MediaPreprocess.mergePKNv21Buffer(mPKVideoBufferMirror,width,height,(int)(360-rotation),
                            mPKVideoBuffer, mPKVideoWidth, mPKVideoHeight,mPKVideoRotation, mCodecBuffer,
                            mCodecWidth, mCodecHeight,0,
                            pkVideoScaleWidth,mCodecWidth);
                }

            }else {
                MediaPreprocess.cropScaleRotateNv21Buffer(data,width,height,(int)(360-rotation),mCodecBuffer, mCodecWidth, mCodecHeight);
            }


            // The local copy means stop nulling the field between the check and the call cannot
            // cause a NullPointerException.
            StreamingManager streamingManager = mStreamingManager;
            if (streamingManager != null) {
                // Rotation is 0 because it was applied above; the timestamp is multiplied by 10^6,
                // so 40 becomes 40000000, turning milliseconds into nanoseconds.
                streamingManager.inputVideoFrame(mCodecBuffer,mCodecWidth, mCodecHeight, 0
                    , false, PLFourCC.FOURCC_NV21, timestamp*1000000L);
            }
        }
    }

    private int mPKVideoWidth;
    private int mPKVideoHeight;
    private int mPKVideoRotation;
    private Object mPKVideoBufferLock = new Object();
    /**
     * Keeps a copy of the latest remote PK frame under the lock, reusing the buffer unless the
     * size changes; its rotation is stored as given, unlike the local frame's 360-rotation.
     */
    public void inputPKVideoFrame(byte[] data, int width, int height, int rotation, int format, long timestamp) {
        synchronized (mPKVideoBufferLock) {
            int size = width * height * 3 / 2;
            if (mPKVideoBuffer == null || mPKVideoBuffer.length != size) {
                mPKVideoBuffer = new byte[size];
            }
            System.arraycopy(data,0,mPKVideoBuffer,0,size);

            mPKVideoWidth = width;
            mPKVideoHeight = height;
            mPKVideoRotation = rotation;
        }
    }

    private byte[] mPKVideoBuffer;

    /**
     * 将RGBA背景图转换为NV21写入PK背景缓冲
     */
    public void setPKBackgroundImage(int[] rgba, int width, int height) {
        // Needs init to have allocated the codec-size background buffer; the converted image
        // becomes the base of every merged frame.
        MediaPreprocess.convertRgbaToNv21(rgba,width,height,mPKVideoBackgroundBuffer,mCodecWidth,mCodecHeight,0);
    }


    private volatile boolean mIsPKing = false;
    /**
     * Takes effect from the next video frame; merging also needs a frame from inputPKVideoFrame,
     * otherwise the plain path is used.
     */
    public void startPK() {
        mIsPKing = true;
    }
    public void stopPK() {
        mIsPKing = false;
    }

    private boolean mMute = false;
    public void setMute(boolean mute) {
        mMute = mute;
    }

    /**
     * Dropped until READY; when muted, the caller's array is zeroed in place and still sent, so
     * the stream carries silence rather than gaps.
     */
    public void inputAudioFrame(byte[] data, long timestamp) {
        StreamingManager streamingManager = mStreamingManager;
        if (streamingManager != null && mIsReady) {
            if (mMute) {
                Arrays.fill(data, (byte)0);
            }
            streamingManager.inputAudioFrame(data, timestamp*1000000L, false);
        }
    }

    /**
     * mIsReady is cleared first so frame input stops forwarding before teardown; afterwards the
     * manager is gone and start returns false until init runs again.
     */
    public boolean stop() {
        boolean success = false;
        mIsReady = false;
        if (mStreamingManager != null) {
             success = mStreamingManager.stopStreaming();
            mStreamingManager.pause();
            mStreamingManager.destroy();
            mStreamingManager = null;
            mPublishRetryTimes = 0;
        }
        return success;
    }

    /**
     * Defaults to true, so the local frame is mirrored before a PK merge; only the PK path reads
     * this flag.
     */
    private boolean mRemoteVideoNeedMirror = true;
    public void setRemoteVideoMirrorMode(boolean needMirror) {
        mRemoteVideoNeedMirror = needMirror;
    }

    public boolean isReady() {
        return mIsReady;
    }


}
