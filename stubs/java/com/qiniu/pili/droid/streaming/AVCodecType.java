// Stand-in for Qiniu PLDroidMediaStreaming (not served; encoder and RTMP are native code): only the members the project calls.
package com.qiniu.pili.droid.streaming;

public enum AVCodecType {
    HW_VIDEO_YUV_AS_INPUT_WITH_HW_AUDIO_CODEC
}
