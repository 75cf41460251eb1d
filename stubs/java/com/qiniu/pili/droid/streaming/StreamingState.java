// Stand-in for Qiniu PLDroidMediaStreaming (not served; encoder and RTMP are native code): only the members the project calls.
package com.qiniu.pili.droid.streaming;

public enum StreamingState {
    READY, STREAMING, IOERROR, INVALID_STREAMING_URL, UNAUTHORIZED_STREAMING_URL
}
