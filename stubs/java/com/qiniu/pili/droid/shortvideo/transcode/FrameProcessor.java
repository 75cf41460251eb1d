// Stand-in for Qiniu PLDroidShortVideo SDK internals (not served), compile shells for the SDK-side
// transcode classes under src/main/java (which nothing in the app calls): only the members they use.
package com.qiniu.pili.droid.shortvideo.transcode;

class FrameProcessor {
    volatile boolean encoding;

    void stopEncoding() {
    }
}
