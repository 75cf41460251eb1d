/*
 * Stops the frame processor's encoding, then clears its encoding flag once that stop call returns.
 */
package com.qiniu.pili.droid.shortvideo.transcode;

class EncoderStopTask implements Runnable {

    final FrameProcessor processor;

    EncoderStopTask(FrameProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void run() {
        processor.stopEncoding();
        processor.encoding = false;
    }
}
