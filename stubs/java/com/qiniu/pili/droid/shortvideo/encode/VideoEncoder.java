// Stand-in for Qiniu PLDroidShortVideo SDK internals (not served), compile shells for the SDK-side
// transcode classes under src/main/java (which nothing in the app calls): only the members they use.
package com.qiniu.pili.droid.shortvideo.encode;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import java.nio.ByteBuffer;

public class VideoEncoder {
    public interface StateListener {
        void onEncoderStarted(boolean success);

        void onEncoderStopped();

        void onInputSurfaceCreated(Surface surface);

        void onOutputFormatChanged(MediaFormat format);

        void onEncodedFrameAvailable(ByteBuffer buffer, MediaCodec.BufferInfo info);
    }

    public void onFrameAvailable(long timestampNs) {
    }

    public void stop() {
    }
}
