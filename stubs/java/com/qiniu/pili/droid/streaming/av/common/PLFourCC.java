// Stand-in for Qiniu PLDroidMediaStreaming (not served; encoder and RTMP are native code): only the members the project calls.
package com.qiniu.pili.droid.streaming.av.common;

public class PLFourCC {
    public static final int FOURCC_NV21 = 2;
}
