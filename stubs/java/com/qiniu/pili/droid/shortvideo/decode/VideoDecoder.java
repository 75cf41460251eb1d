// Stand-in for Qiniu PLDroidShortVideo SDK internals (not served), compile shells for the SDK-side
// transcode classes under src/main/java (which nothing in the app calls): only the members they use.
package com.qiniu.pili.droid.shortvideo.decode;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.view.Surface;

public class VideoDecoder {
    public interface DecodeListener {
    }

    public interface OnErrorListener {
        void onError(int errorCode);
    }

    public interface FrameIndexListener {
        void onFrameIndexReady(int frameIndex);
    }

    public VideoDecoder(MediaExtractor extractor, MediaFormat format) {
    }

    public void setOutputSurface(Surface surface) {
    }

    public void setDecodeListener(DecodeListener listener) {
    }

    public void setErrorListener(OnErrorListener listener) {
    }

    public void setFrameIndexListener(FrameIndexListener listener) {
    }

    public void start(long startTimeUs, long endTimeUs, boolean reverse) {
    }

    public void stop() {
    }
}
