/*
 * Wires one camera source and the microphone into a single QiniuPublisher. The constructor
 * configures the engine's encoder through setResolution and initialises the publisher. It then
 * registers the worker's video callback and a microphone listener that both feed the publisher,
 * and starts audio capture at once. setView then starts beauty and preview, so video frames begin
 * arriving. PK calls pass straight to the publisher, and stop tears down publisher, microphone,
 * callback, beauty and preview in that order.
 */
package com.solvalio.live.host;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import com.solvalio.live.entity.LiveStartInfo;
import com.solvotix.common.component.agora.WorkerThread;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.media.capture.ExternalVideoCapture;
import com.solvotix.common.component.media.capture.MicrophoneAudioCapture;
import com.solvotix.common.component.media.io.MediaIO;
import com.solvotix.common.component.qiniu.QiniuPublisher;

import io.agora.rtc.mediaio.AgoraDefaultSource;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * The host's stream: the engine's camera (its beautified frames through WorkerThread's video
 * callback) and the microphone, pushed by QiniuPublisher to the live's push URL with the start
 * info's size, bitrate and frame rate. The publisher starts once its session is ready.
 */
public class HostStreamCapture extends ExternalVideoCapture {

    private final QiniuPublisher publisher;
    private final MicrophoneAudioCapture microphone = new MicrophoneAudioCapture();
    private final WorkerThread worker = WorkerThread.getInstance();
    private final int bitrate;

    public HostStreamCapture(Context context, LiveStartInfo info) {
        // This must come first: setResolution below reads bitrate, which would otherwise still be
        // 0.
        bitrate = info.getBit();
        // Goes through the overridden setResolution, so the engine gets the start info's size
        // before any preview exists.
        setResolution(info.getWidth(), info.getHeight());
        publisher = new QiniuPublisher(context);
        publisher.init(info.getLivepushUrl(), info.getWidth(), info.getHeight(), info.getBit(), info.getFrame(), 10);
        // Each frame from the worker is stamped with the wall-clock time of its arrival, and its
        // rotation passes through unchanged.
        worker.setOnVideoDataCallBacks((data, width, height, rotation) ->
                publisher.inputVideoFrame(data, width, height, rotation, MediaIO.PixelFormat.NV21, System.currentTimeMillis()));
        microphone.addAudioCaptureListener((data, samples, bytePerSample, channels, sampleRate, pts) -> publisher.inputAudioFrame(data, pts));
        // Audio capture starts here, before setView, so audio can reach the publisher before any
        // video frame does.
        microphone.startCapture();
    }

    /** The camera preview shows in this renderer view. */
    @Override
    public void setView(View view) {
        worker.startBeauty();
        // Uses the signed-in user's id for the preview. The view must be a SurfaceView, or the
        // cast throws.
        worker.preview(true, (SurfaceView) view, User.get().getUserId());
    }

    @Override
    public void stopPK() {
        publisher.stopPK();
    }

    @Override
    public void startPK() {
        publisher.startPK();
    }

    @Override
    public void setResolution(int width, int height) {
        // Builds a new encoder configuration on every call, using the stored bitrate and a fresh
        // default source.
        worker.configEnginePk(new VideoEncoderConfiguration.VideoDimensions(width, height), bitrate, new AgoraDefaultSource());
    }

    @Override
    public void inputPKVideoFrame(byte[] vb, int length, int stride, int width, int height, long timestamp) {
        // The publisher receives the buffer with width, height, rotation 0 and the NV21 format,
        // and the caller's timestamp is kept.
        publisher.inputPKVideoFrame(vb, width, height, 0, MediaIO.PixelFormat.NV21, timestamp);
    }

    @Override
    public void setPKBackgroundImage(int[] img, int width, int height) {
        publisher.setPKBackgroundImage(img, width, height);
    }

    @Override
    public void switchCamera() {
        worker.switchCamera();
    }

    @Override
    public void setRemoteVideoMirrorMode(boolean enable) {
        publisher.setRemoteVideoMirrorMode(enable);
    }

    /** The mic switch: the stream's audio goes on as silence. */
    public void setMute(boolean mute) {
        publisher.setMute(mute);
    }

    /** The live has ended: the stream, the microphone and the camera stop. */
    public void stop() {
        publisher.stop();
        microphone.stopCapture();
        // Clearing the callback means later frames from the worker no longer reach this publisher.
        worker.setOnVideoDataCallBacks(null);
        worker.endBeauty();
        // Preview is turned off with no view and uid 0.
        worker.preview(false, null, 0);
    }
}
