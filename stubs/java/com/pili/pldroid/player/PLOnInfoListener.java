// Stand-in for Qiniu PLDroidPlayer (not served; the player is native code): only the members the project calls.
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    void onInfo(int what, int extra);
}
