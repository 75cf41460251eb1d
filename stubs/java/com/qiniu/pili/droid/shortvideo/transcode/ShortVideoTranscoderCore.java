// Stand-in for Qiniu PLDroidShortVideo SDK internals (not served), compile shells for the SDK-side
// transcode classes under src/main/java (which nothing in the app calls): only the members they use.
package com.qiniu.pili.droid.shortvideo.transcode;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.qiniu.pili.droid.shortvideo.PLDisplayMode;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.qiniu.pili.droid.shortvideo.decode.VideoDecoder;
import com.qiniu.pili.droid.shortvideo.encode.VideoEncoder;
import com.qiniu.pili.droid.shortvideo.gl.render.FrameRenderer;
import com.qiniu.pili.droid.shortvideo.muxer.VideoMuxer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ShortVideoTranscoderCore implements VideoDecoder.DecodeListener {
    interface ErrorReporter {
        void report(int errorCode);
    }

    String srcFilePath;
    String destFilePath;
    MediaExtractor videoExtractor;
    MediaExtractor audioExtractor;
    MediaFormat videoFormat;
    MediaFormat audioFormat;
    VideoDecoder decoder;
    VideoEncoder videoEncoder;
    FrameRenderer renderer;
    VideoMuxer muxer;
    PLVideoEncodeSetting encodeSetting;
    PLVideoSaveListener saveListener;
    PLVideoFilterListener videoFilterListener;
    PLDisplayMode displayMode = PLDisplayMode.FIT;
    ErrorReporter errorReporter = errorCode -> { };
    VideoDecoder.OnErrorListener decoderErrorListener;
    VideoDecoder.FrameIndexListener frameIndexListener;
    final Object frameIndexLock = new Object();
    final Object renderLock = new Object();
    int renderOption;
    int outputWidth;
    int outputHeight;
    int outputRotation;
    int pendingFrameIndex;
    int totalFrameCount;
    int encodedFrameCount;
    int renderedFrameCount;
    long startTimeUs;
    long endTimeUs;
    long durationUs;
    volatile boolean frameIndexReady;
    volatile boolean frameRendered;
    volatile boolean canceled;
    volatile boolean codecErrorOccurred;
    volatile boolean reverseMode;
    volatile boolean transcoding;

    void cancel() {
        canceled = true;
    }

    boolean writeAudio() {
        return false;
    }

    boolean shouldCompensateRotation() {
        return false;
    }

    int compensateRotation(int rotation) {
        return (360 - rotation) % 360;
    }

    List<Long> reorderTimestamps(List<Long> timestamps) {
        List<Long> reversed = new ArrayList<>(timestamps);
        Collections.reverse(reversed);
        return reversed;
    }
}
