/*
 * Records microphone PCM on a background thread and passes fixed-size frames to one registered
 * IAudioFrameConsumer. startCapture creates and starts an AudioRecord, then launches
 * AudioCaptureRunnable, which reads frames until mIsLoopExit is set. stopCapture sets that flag,
 * interrupts the thread and waits for it, then stops and releases the recorder and drops the
 * consumer. The consumer and the mute flag may change while the loop runs.
 */
package com.solvotix.common.component.media.capture;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.solvotix.common.component.media.io.IAudioFrameConsumer;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.utils.ToastUtils2;

import java.util.Arrays;

public class MicrophoneAudioCapture {

    public static final int DEFAULT_SOURCE = MediaRecorder.AudioSource.MIC;

    public static final int DEFAULT_SAMPLE_RATE = 44100;
    public static final int DEFAULT_CHANNELS = AudioFormat.CHANNEL_IN_MONO;
    public static final int DEFAULT_DATA_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * At 44100 Hz mono, 1323 samples are 30 ms of audio, so each read buffer holds 1323 × 2 = 2646
     * bytes of 16-bit PCM.
     */
    private static final int SAMPLES_PER_FRAME = 1323;
    private static final String TAG = "MicrophoneAudioCapture";

    private IAudioFrameConsumer mIAudioFrameConsumer;// 采集处理监听
    private AudioRecord mAudioRecord;// 录音器
    private Thread mCaptureThread;// 录制线程
    private boolean mIsCaptureStarted = false;
    /**
     * Volatile because the capture thread polls it while stopCapture writes it from another
     * thread.
     */
    private volatile boolean mIsLoopExit = false;
    private boolean mMute = false;

    //添加音频回调
    public void addAudioCaptureListener(IAudioFrameConsumer audioCaptureListener) {
        mIAudioFrameConsumer = audioCaptureListener;
    }

    public boolean isCaptureStarted() {
        return mIsCaptureStarted;
    }

    public void removeAudioCaptureListener() {
        mIAudioFrameConsumer = null;
    }


    public void setMute(boolean mute) {
        mMute = mute;
    }

    // 开始捕捉
    public synchronized boolean startCapture() {
        boolean start = startCapture(DEFAULT_SOURCE, DEFAULT_SAMPLE_RATE, DEFAULT_CHANNELS, DEFAULT_DATA_FORMAT);
        if (!start) {
            ToastUtils2.showCenteredShortToast("麦克风被占用，请重新开播");
            FxLog.logE("livehost", "mic onError", "麦克风被占用");
            return false;
        }
        return true;
    }

    public synchronized void stopCapture() {
        if (!mIsCaptureStarted) {
            return;
        }
        mIsLoopExit = true;
        try {
            mCaptureThread.interrupt();
            // The wait is capped at one second, so stopCapture cannot block forever on a read in
            // progress.
            mCaptureThread.join(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // stop is only called while recording, but release runs in every case.
        if (mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            mAudioRecord.stop();
        }
        mAudioRecord.release();
        mIsCaptureStarted = false;
        // Because the consumer is cleared here, a later start delivers no frames until
        // addAudioCaptureListener is called again.
        mIAudioFrameConsumer = null;
    }

    public boolean startCapture(int source, int sampleRate, int channelCount,
                                int dataFormat) {
        // A second start while running is refused, so no second recorder or thread is created.
        if (mIsCaptureStarted) {
            return false;
        }
        /** 创建AudioRecord */
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate,
                channelCount, dataFormat);
        // ERROR_BAD_VALUE means the platform rejects this rate, channel and format combination.
        if (minBufferSize == AudioRecord.ERROR_BAD_VALUE) {
            return false;
        }

        // A buffer four times the minimum gives headroom if the thread is late to read.
        mAudioRecord = new AudioRecord(source, sampleRate, channelCount,
                dataFormat, minBufferSize * 4);

        // The constructor can fail without throwing, so the state check is the only sign the
        // recorder is unusable.
        if (mAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            return false;
        }

        mAudioRecord.startRecording();

        // 启动音频录制线程
        mIsLoopExit = false;
        // mIsLoopExit is reset before the thread starts, so a loop started after an earlier stop
        // does not exit at once.
        mCaptureThread = new Thread(new AudioCaptureRunnable());
        mCaptureThread.start();
        // record status
        mIsCaptureStarted = true;
        return true;
    }


    private class AudioCaptureRunnable implements Runnable {

        @Override
        public void run() {
            while (!mIsLoopExit) {
                // 16位PCM，每个样本2字节
                byte[] buffer = new byte[SAMPLES_PER_FRAME * 2];
                // read blocks until the buffer fills or an error occurs; error results skip the
                // frame and loop again.
                int readSize = mAudioRecord.read(buffer, 0, buffer.length);
                if (readSize == AudioRecord.ERROR_INVALID_OPERATION) {
                    Log.e(TAG, "Error ERROR_INVALID_OPERATION");
                    continue;
                }
                if (readSize == AudioRecord.ERROR_BAD_VALUE) {
                    Log.e(TAG, "Error ERROR_BAD_VALUE");
                    continue;
                }
                // Muting zeroes the samples after reading, so the recorder keeps running and
                // frames keep their timing.
                if (mMute) {
                    Arrays.fill(buffer, (byte) 0);

                }
                if (mIAudioFrameConsumer != null) {
                    // The timestamp is wall-clock milliseconds taken at delivery, not at capture.
                    mIAudioFrameConsumer.onAudioFrameCaptured(buffer, SAMPLES_PER_FRAME, DEFAULT_DATA_FORMAT, 1, DEFAULT_SAMPLE_RATE, System.currentTimeMillis());
                }

            }
        }


    }
}
