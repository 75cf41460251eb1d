// Stand-in for Qiniu PLDroidShortVideo SDK internals (not served), compile shells for the SDK-side
// transcode classes under src/main/java (which nothing in the app calls): only the members they use.
package com.qiniu.pili.droid.shortvideo.gl.render;

import android.view.Surface;

import com.qiniu.pili.droid.shortvideo.PLDisplayMode;

import java.util.List;

public class FrameRenderer {
    public interface Callback {
        void onSurfaceCreated(Object eglContext, Surface surface);

        void onSurfaceChanged(int width, int height);

        void onSurfaceDestroyed();

        int onDrawFrame(int texId, int width, int height, long timeStampNs, float[] matrix);
    }

    public FrameRenderer(Surface surface, int width, int height, int rotation, int outputWidth, int outputHeight, List<Long> frameTimestamps) {
    }

    public void setRenderOption(int option) {
    }

    public void setOutputSize(int width, int height, PLDisplayMode mode) {
    }

    public void setDisplayMode(PLDisplayMode mode) {
    }

    public void setRotation(int rotation) {
    }

    public void start() {
    }

    public void stop() {
    }

    public void abort() {
    }

    public void renderFrameAt(int frameIndex) {
    }
}
