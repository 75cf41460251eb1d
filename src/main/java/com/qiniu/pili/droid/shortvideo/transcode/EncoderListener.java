/*
 * Drives a transcode run from the encoder's lifecycle callbacks, all working on the shared core.
 * When the encoder's input surface is ready, it scans the video track for in-range frame
 * timestamps and sorts them, reordering them in reverse mode. It then builds the renderer that
 * draws into that surface. When the output format is known, it starts the muxer with a chosen
 * rotation, and each encoded frame is shifted to a zero-based time, muxed and reported as
 * progress. On stop it copies audio, releases the extractors, stops the muxer, reports cancel,
 * success or failure, and clears the core's run flags.
 */
package com.qiniu.pili.droid.shortvideo.transcode;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.view.Surface;

import com.qiniu.pili.droid.shortvideo.encode.VideoEncoder;
import com.qiniu.pili.droid.shortvideo.gl.render.FrameRenderer;
import com.qiniu.pili.droid.shortvideo.muxer.VideoMuxer;
import com.qiniu.pili.droid.shortvideo.util.Logger;
import com.qiniu.pili.droid.shortvideo.util.MediaUtils;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class EncoderListener implements VideoEncoder.StateListener {

    private static final String TAG = "ShortVideoTranscoderCore";

    final ShortVideoTranscoderCore core;

    EncoderListener(ShortVideoTranscoderCore core) {
        this.core = core;
    }

    @Override
    public void onEncoderStarted(boolean success) {

        Logger.TRANSCODER.i(TAG, "encode started result: " + success);
    }

    @Override
    public void onEncoderStopped() {

        Logger.TRANSCODER.i(TAG, "encode stopped");

        // The renderer is only created in onInputSurfaceCreated, so it can still be null if the
        // encoder stops before that.
        if (core.renderer != null) {
            core.renderer.stop();
        }

        // Audio is copied only for a run that was not canceled and whose source has an audio
        // track; the audio extractor is released whenever the source has an audio track.
        if (core.audioFormat != null) {
            if (!core.canceled && !core.writeAudio()) {
                Logger.TRANSCODER.e(TAG, "write audio failed!");
            }
            core.audioExtractor.release();
        }

        core.videoExtractor.release();

        // The muxer is null when onOutputFormatChanged never ran, and the short-circuit treats
        // that as a failed mux; it is stopped even on a canceled run.
        boolean muxerIsOk = core.muxer != null && core.muxer.stop();

        if (core.canceled) {
            // A canceled run deletes the partial output, and the canceled callback is withheld
            // when a codec error caused the cancel, because that case reports code 16 below.
            new File(core.destFilePath).delete();
            if (core.saveListener != null && !core.codecErrorOccurred) {
                core.saveListener.onSaveVideoCanceled();
            }
        } else {
            if (core.saveListener != null) {
                // Progress is forced to 1.0 before the result, since reverse mode never reports
                // progress per frame.
                core.saveListener.onProgressUpdate(1.0f);
            }

            if (muxerIsOk) {
                if (core.saveListener != null) {
                    core.saveListener.onSaveVideoSuccess(core.destFilePath);
                }
            } else {
                if (core.saveListener != null) {
                    // Failure code 3 reaches the error reporter only when a save listener is set.
                    core.saveListener.onSaveVideoFailed(3);
                    core.errorReporter.report(3);
                }
            }
        }

        // These flags are reset so the core can start another run, and the codec error flag is
        // cleared before its code 16 callback fires.
        core.reverseMode = false;
        core.transcoding = false;
        if (core.codecErrorOccurred) {
            core.codecErrorOccurred = false;
            if (core.saveListener != null) {
                core.saveListener.onSaveVideoFailed(16);
            }
        }
    }

    @Override
    public void onInputSurfaceCreated(Surface surface) {
        core.videoExtractor.seekTo(core.startTimeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        // the seek lands on the previous sync frame, whose timestamp becomes the actual start
        core.startTimeUs = core.videoExtractor.getSampleTime();

        Logger.TRANSCODER.i(TAG, "actual range: " + core.startTimeUs + "-" + core.endTimeUs);
        // For example, a requested start of 2,500,000 that lands on a sync frame at 2,000,000,
        // with an end of 6,000,000, gives a duration of 4,000,000 µs.
        core.durationUs = core.endTimeUs - core.startTimeUs;

        long now;
        List<Long> frameTsList = new LinkedList<>();
        // The do-while reads the current sample before advancing and scans to the end of the
        // track, keeping only timestamps inside the range.
        do {
            now = core.videoExtractor.getSampleTime();
            // Both the start and the end bound are applied in forward and reverse mode.
            boolean accept = now >= core.startTimeUs && now <= core.endTimeUs;
            if (accept) {
                frameTsList.add(now);
                Logger.TRANSCODER.v(TAG, "cache video timestamp: " + now);
            }
        } while (core.videoExtractor.advance());
        // The extractor returns samples in decode order, which can differ from presentation order,
        // so the list is sorted before it is used.
        Collections.sort(frameTsList);
        if (core.reverseMode) {
            frameTsList = core.reorderTimestamps(frameTsList);
        }

        // The total frame count is the number of accepted timestamps, not the number of samples in
        // the track.
        core.totalFrameCount = frameTsList.size();

        // The scan consumed the track, so it seeks back to the start (mode 0 is
        // SEEK_TO_PREVIOUS_SYNC) for the decoder to read from there.
        core.videoExtractor.seekTo(core.startTimeUs, 0);
        int rotation = 0;
        if (core.videoFormat.containsKey(MediaFormat.KEY_ROTATION)) {
            rotation = core.videoFormat.getInteger(MediaFormat.KEY_ROTATION);
        } else if (core.videoFormat.containsKey("rotation")) { // fallback rotation key
            rotation = core.videoFormat.getInteger("rotation");
        }
        core.renderer = new FrameRenderer(surface, core.videoFormat.getInteger(MediaFormat.KEY_WIDTH),
                core.videoFormat.getInteger(MediaFormat.KEY_HEIGHT), rotation,
                core.encodeSetting.getEncodingWidth(), core.encodeSetting.getEncodingHeight(), frameTsList);
        core.renderer.setRenderOption(core.renderOption);

        // A nonzero outputWidth means an explicit output size with its own rotation; otherwise the
        // source rotation is undone, so 90 becomes -90.
        if (core.outputWidth != 0) {
            core.renderer.setOutputSize(core.outputWidth, core.outputHeight, core.displayMode);
            core.renderer.setRotation(core.outputRotation);
        } else {
            core.renderer.setDisplayMode(core.displayMode);
            core.renderer.setRotation(-rotation);
        }
        core.renderer.start();
    }

    @Override
    public void onOutputFormatChanged(MediaFormat format) {
        Logger.TRANSCODER.i(TAG, "new format: " + format);

        core.muxer = new VideoMuxer();
        int rotate;
        // The muxer's rotation hint is the configured output rotation or the source file's
        // rotation, adjusted when the core asks for compensation.
        if (core.outputWidth != 0) {
            rotate = core.outputRotation;
        } else {
            rotate = MediaUtils.getVideoRotation(core.srcFilePath);
        }

        if (core.shouldCompensateRotation()) {
            rotate = core.compensateRotation(rotate);
        }

        if (!core.muxer.start(core.destFilePath, format, core.audioFormat, rotate)) {
            Logger.TRANSCODER.e(TAG, "start muxer failed!");
        }
    }

    @Override
    public void onEncodedFrameAvailable(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        // This shifts timestamps so the output starts at zero: with a start of 2,000,000 µs, a
        // frame at 2,500,000 becomes 500,000, and with a duration of 4,000,000 the progress is
        // 0.125.
        info.presentationTimeUs -= core.startTimeUs;
        core.muxer.writeVideoSample(buffer, info);
        if (core.saveListener != null && !core.reverseMode) {
            core.saveListener.onProgressUpdate(info.presentationTimeUs * 1.0f / core.durationUs);
        }
        Logger.TRANSCODER.v(TAG, "encoded video frame count: " + (++core.encodedFrameCount) + " info.presentationTimeUs " + info.presentationTimeUs);
    }
}
