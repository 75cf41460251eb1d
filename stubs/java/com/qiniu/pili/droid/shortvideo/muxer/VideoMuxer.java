// Stand-in for Qiniu PLDroidShortVideo SDK internals (not served), compile shells for the SDK-side
// transcode classes under src/main/java (which nothing in the app calls): only the members they use.
// Writes through the platform's MediaMuxer.
package com.qiniu.pili.droid.shortvideo.muxer;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

public class VideoMuxer {
    private MediaMuxer muxer;
    private int videoTrack = -1;

    public boolean start(String path, MediaFormat videoFormat, MediaFormat audioFormat, int rotation) {
        try {
            muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            muxer.setOrientationHint(rotation);
            videoTrack = muxer.addTrack(videoFormat);
            if (audioFormat != null) {
                muxer.addTrack(audioFormat);
            }
            muxer.start();
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    public void writeVideoSample(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        if (muxer != null && videoTrack >= 0) {
            muxer.writeSampleData(videoTrack, buffer, info);
        }
    }

    public boolean stop() {
        if (muxer == null) {
            return false;
        }
        try {
            muxer.stop();
            muxer.release();
            return true;
        } catch (RuntimeException e) {
            return false;
        } finally {
            muxer = null;
        }
    }
}
