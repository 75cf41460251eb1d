/*
 * Passes decoder frame indexes to the render thread: under the core's frame-index lock it stores
 * the index, sets the ready flag and wakes one waiter.
 */
package com.qiniu.pili.droid.shortvideo.transcode;

import com.qiniu.pili.droid.shortvideo.decode.VideoDecoder;

class FrameReadyListener implements VideoDecoder.FrameIndexListener {

    final ShortVideoTranscoderCore core;

    FrameReadyListener(ShortVideoTranscoderCore core) {
        this.core = core;
    }

    @Override
    public void onFrameIndexReady(int frameIndex) {
        synchronized (core.frameIndexLock) {
            core.pendingFrameIndex = frameIndex;
            core.frameIndexReady = true;
            core.frameIndexLock.notify();
        }
    }
}
