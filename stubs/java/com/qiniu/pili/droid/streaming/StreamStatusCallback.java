// Stand-in for Qiniu PLDroidMediaStreaming (not served; encoder and RTMP are native code): only the members the project calls.
package com.qiniu.pili.droid.streaming;

public interface StreamStatusCallback {
    void notifyStreamStatusChanged(StreamingProfile.StreamStatus status);
}
