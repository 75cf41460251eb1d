/*
 * Connects the renderer's GL surface callbacks to the decoder, encoder and optional video filter.
 * Once the renderer's surface exists, a decoder is built to decode the core's video extractor into
 * it over the start-to-end range, reporting frame indexes in reverse mode. For each drawn frame in
 * reverse mode, it first waits for the decoder's next frame index. It then wakes a waiter on the
 * render lock, tells the encoder a frame is available, and lets the filter substitute the texture.
 */
package com.qiniu.pili.droid.shortvideo.transcode;

import android.view.Surface;

import com.qiniu.pili.droid.shortvideo.decode.VideoDecoder;
import com.qiniu.pili.droid.shortvideo.gl.render.FrameRenderer;
import com.qiniu.pili.droid.shortvideo.util.Logger;

class SurfaceListener implements FrameRenderer.Callback {

    private static final String TAG = "ShortVideoTranscoderCore";

    final ShortVideoTranscoderCore core;

    SurfaceListener(ShortVideoTranscoderCore core) {
        this.core = core;
    }

    @Override
    public void onSurfaceCreated(Object eglContext, Surface surface) {
        // The decoder is created here because its output surface only exists now, and the core
        // itself receives its decode events.
        core.decoder = new VideoDecoder(core.videoExtractor, core.videoFormat);
        core.decoder.setOutputSurface(surface);
        core.decoder.setDecodeListener(core);
        core.decoder.setErrorListener(core.decoderErrorListener);
        if (core.reverseMode) {
            // The frame-index listener is registered only in reverse mode, matching the only case
            // where onDrawFrame waits for an index.
            core.decoder.setFrameIndexListener(core.frameIndexListener);
        }
        core.decoder.start(core.startTimeUs, core.endTimeUs, core.reverseMode);

        if (core.videoFilterListener != null) {
            core.videoFilterListener.onSurfaceCreated();
        }
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        Logger.TRANSCODER.i(TAG, "surface changed width: " + width + " height: " + height);
        if (core.videoFilterListener != null) {
            core.videoFilterListener.onSurfaceChanged(width, height);
        }
    }

    @Override
    public void onSurfaceDestroyed() {
        if (core.videoFilterListener != null) {
            core.videoFilterListener.onSurfaceDestroy();
        }
    }

    @Override
    public int onDrawFrame(int texId, int width, int height, long timeStampNs, float[] matrix) {
        if (core.reverseMode) {
            awaitFrame();
        }

        // The render-lock handshake sets the flag under the lock before notify, so a waiter that
        // checks the flag cannot miss this frame.
        synchronized (core.renderLock) {
            core.frameRendered = true;
            core.renderLock.notify();
        }

        Logger.TRANSCODER.v(TAG, "rendered video frame count: " + (++core.renderedFrameCount) + " timeStampNs " + timeStampNs);
        core.videoEncoder.onFrameAvailable(timeStampNs);

        if (core.videoFilterListener != null) {
            int ret = core.videoFilterListener.onDrawFrame(texId, width, height, timeStampNs, matrix);
            // A positive return from the filter is taken as the replacement texture id, while zero
            // or a negative value keeps the decoded texture.
            if (ret > 0) {
                texId = ret;
                return texId;
            }
        }
        return texId;
    }

    // blocks until the decoder reports the next frame index, then renders it
    private void awaitFrame() {
        synchronized (core.frameIndexLock) {
            // The loop re-checks the flag after each wake-up, and an interrupt is only printed
            // before waiting resumes.
            while (!core.frameIndexReady) {
                try {
                    core.frameIndexLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Clearing the flag makes each notify release exactly one drawn frame.
            core.frameIndexReady = false;

            // An index of zero or less triggers no renderFrameAt call, and after a call the index
            // is reset to 0.
            if (core.pendingFrameIndex > 0) {
                core.renderer.renderFrameAt(core.pendingFrameIndex);
                core.pendingFrameIndex = 0;
            }
        }
    }
}
