/*
 * Handles a decoder error by flagging it on the shared core, canceling the run, and stopping the
 * renderer (in reverse mode only), the decoder and the encoder.
 */
package com.qiniu.pili.droid.shortvideo.transcode;

import com.qiniu.pili.droid.shortvideo.decode.VideoDecoder;
import com.qiniu.pili.droid.shortvideo.util.Logger;

class CodecErrorListener implements VideoDecoder.OnErrorListener {

    private static final String TAG = "ShortVideoTranscoderCore";

    final ShortVideoTranscoderCore core;

    CodecErrorListener(ShortVideoTranscoderCore core) {
        this.core = core;
    }

    @Override
    public void onError(int errorCode) {
        Logger.TRANSCODER.w(TAG, "not support multiple media codec!");
        // This is set before cancel so the encoder-stopped handler skips the canceled callback and
        // reports failure code 16 instead.
        core.codecErrorOccurred = true;

        core.cancel();
        if (core.reverseMode) {
            core.renderer.abort();
        }
        core.decoder.stop();
        core.videoEncoder.stop();
    }
}
