/*
 * Fans audio and video frames out to registered listeners. Loading the native library on class
 * initialization makes the native toggles usable; the toggles switch frame callbacks on and off.
 * Each public static onXxx method logs the frame and then calls the matching method on every
 * non-null listener in the order they were added. The listener list is static, so registrations
 * are shared across the whole process.
 */
package com.solvotix.echat.media.agora;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 声网SDK的音视频回调
 */


public class AgoraMediaObserver {

    private static final String TAG = "AgoraMediaObserver";

    static {
        System.loadLibrary("apm-agora-media-observer");
    }

    public native static void enableAudioFrameCallback(boolean enable);

    public native static void enableVideoFrameCallback(boolean enable);

    /**
     * Each add or remove copies the backing array, and each dispatch loop walks a snapshot. So
     * listeners added or removed during a dispatch do not affect the loop already running.
     */
    private static CopyOnWriteArrayList<IMediaDataCallback> mCallbackList = new CopyOnWriteArrayList<>();

    public static void addEventListener(IMediaDataCallback callback) {
        // Duplicates are kept, so a callback added twice is called twice per frame. Each
        // removeEventListener call drops only one occurrence.
        mCallbackList.add(callback);
    }

    public static void removeEventListener(IMediaDataCallback callback) {
        mCallbackList.remove(callback);
    }
    /**
     *
     * @param data    : 视频数据
     * @param width   : 视频宽度
     * @param height  : 视频高度
     * @param yStride : y轴stride
     * @param uStride : u轴stride
     * @param vStride : v轴stride
     * @param rotation: 视频帧的角度
     * @param timeStamp 时间戳
     */
    public static void onCaptureVideoFrame(byte[] data, int width, int height,
                                           int yStride, int uStride, int vStride, int rotation,
                                           long timeStamp) {
        // Logs once per frame at debug level, before dispatch.
        Log.d(TAG, "onCaptureVideoFrame:" );
        for (IMediaDataCallback callback :
                mCallbackList) {
            // The list accepts null, and addEventListener passes null through unchanged, so the
            // loop skips such entries.
            if (callback != null) {
                // The incoming timeStamp is dropped, and listeners get the wall-clock time at
                // dispatch instead.
                callback.onCaptureVideoFrame(data, width, height, yStride, uStride, vStride, rotation,
                        System.currentTimeMillis());
            }
        }
    }

    public static void onRenderVideoFrame(byte[] data, int width, int height, int yStride, int uStride, int vStride,
                                          int rotation, long uid, long timeStamp) {
        Log.d(TAG, "onRenderVideoFrame:" );
        for (IMediaDataCallback callback :
                mCallbackList) {
            if (callback != null) {
                // Passes both the local dispatch time and the incoming timeStamp. The uid is not
                // forwarded.
                callback.onRenderVideoFrame(data, width, height, yStride, uStride, vStride,
                        rotation, System.currentTimeMillis(), timeStamp);
            }
        }
    }

    public static void onRecordAudioFrame(
            byte[] data, int bytesPerSample, int channelNumbers, int samplesPerSec,
            int totalNumOfSamples, long renderTimeMs) {
        Log.d(TAG, "onRecordAudioFrame:" );
        for (IMediaDataCallback callback :
                mCallbackList) {
            if (callback != null) {
                // Arguments are forwarded by position: channelNumbers arrives as the interface's
                // third parameter, and totalNumOfSamples as its fifth. renderTimeMs is replaced by
                // the current time.
                callback.onRecordAudioFrame(data, bytesPerSample, channelNumbers, samplesPerSec, totalNumOfSamples,
                        System.currentTimeMillis());
            }
        }
    }

    public static void onMixedAudioFrame(byte[] data, int bytesPerSample, int channelNumbers, int samplesPerSec,
                                         int totalNumOfSamples, long renderTimeMs) {
        Log.d(TAG, "onMixedAudioFrame:" );
        for (IMediaDataCallback callback :
                mCallbackList) {
            if (callback != null) {
                // Uses the same positional mapping and the same replaced timestamp as the
                // recorded-audio dispatch.
                callback.onMixedAudioFrame(data, bytesPerSample, channelNumbers, samplesPerSec,
                        totalNumOfSamples, System.currentTimeMillis());
            }
        }
    }

    /**
     * Implementations run on whichever thread calls the onXxx methods. A slow listener delays
     * every listener after it for that frame.
     */
    public interface IMediaDataCallback {
        void onCaptureVideoFrame(byte[] data, int width, int height, int yStride, int uStride,
                                 int vStride, int degree, long timeStamp);
        void onRenderVideoFrame(byte[] data, int width, int height, int yStride, int uStride,
                                int vStride, int rotation, long timeStampLocal, long timeStamp);
        void onMixedAudioFrame(byte[] data, int bytesPerSample, int samplesPerChannel,
                               int samplesPerSec, int channels, long timeStamp);

        void onRecordAudioFrame(byte[] data, int bytesPerSample, int samplesPerChannel,
                                int samplesPerSec, int channels, long timeStamp);
    }
}
