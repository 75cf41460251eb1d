/*
 * Singleton media-data listener that routes each captured camera frame through StManager's beauty
 * call and then to one optional callback. startBeauty turns on video frame delivery, turns off
 * audio delivery and registers the listener. endBeauty unregisters it and clears StManager's
 * cached work. exit unregisters it and drops the singleton, so the next getInstance builds a new
 * one.
 */
package com.solvotix.common.component.agora;

import com.solvotix.echat.activity.main.livevideo.faceunity.StManager;
import com.solvotix.echat.media.agora.AgoraMediaObserver;
import com.solvotix.fxloglib.core.FxLog;

public class AgoraRawDataManager implements AgoraMediaObserver.IMediaDataCallback {

    private static AgoraRawDataManager agoraRawDataManager;


    public static AgoraRawDataManager getInstance() {
        if (agoraRawDataManager == null) {
            synchronized (AgoraRawDataManager.class) {
                if (agoraRawDataManager == null) {
                    agoraRawDataManager = new AgoraRawDataManager();
                }
            }
        }
        return agoraRawDataManager;
    }

    void endBeauty() {
        FxLog.printLogD("StManager", "endBeauty");
        AgoraMediaObserver.removeEventListener(this);
        StManager.getInstance().clearBeautyRunnableCache();
    }

    public void exit() {
        AgoraMediaObserver.removeEventListener(this);
        agoraRawDataManager = null;
    }

    @Override
    public void onCaptureVideoFrame(byte[] data, int width, int height, int yStride, int uStride, int vStride, int rotation, long ts) {
        // Locks on the same class object as getInstance, so frames are processed one at a time.
        synchronized (AgoraRawDataManager.class) {
            // beautyFu runs before the callback, so the callback gets the same array after that
            // call; the stride values are not passed on.
            StManager.getInstance().beautyFu(data, width, height, yStride, uStride, vStride, rotation);
            if (onVideoDataCallBacks != null)
                onVideoDataCallBacks.onCaptureVideoFrame(data, width, height, rotation);

        }
    }

    @Override
    public void onRenderVideoFrame(byte[] data, int width, int height, int yStride, int uStride, int vStride, int rotation, long ts, long renderTimeMs) {

    }

    @Override
    public void onRecordAudioFrame(byte[] data, int width, int i, int i1, int i2, long t) {

    }

    @Override
    public void onMixedAudioFrame(byte[] data, int i, int channel, int i1, int i2, long t) {
    }


    /**
     * Holds a single callback; setting another replaces it, and null stops forwarding.
     */
    private OnVideoDataCallBack onVideoDataCallBacks;

    void setOnVideoDataCallBacks(OnVideoDataCallBack onVideoDataCallBacks) {
        this.onVideoDataCallBacks = onVideoDataCallBacks;
    }

    public interface OnVideoDataCallBack {
        void onCaptureVideoFrame(byte[] data, int width, int height, int rotation);
    }

    void startBeauty() {
        FxLog.printLogD("StManager", "startBeauty");
        AgoraMediaObserver.enableAudioFrameCallback(false);//声网音频数据回调设置
        AgoraMediaObserver.enableVideoFrameCallback(true);//声网视频数据回调设置
        // Removed first: the observer keeps duplicates, so a second start would deliver each frame twice.
        AgoraMediaObserver.removeEventListener(this);
        AgoraMediaObserver.addEventListener(this);
    }
}
