package com.solvotix.common.component.media.io;

/**
 * Receives captured PCM frames on the capture thread.
 */
public interface IAudioFrameConsumer {

    /**
     * @param data 音频pcm数据
     * @param samples 样本数
     * @param pts 时间戳
     */
    void onAudioFrameCaptured(byte[] data, int samples, int bytePerSample, int channels, int sampleRate, long pts);

}
