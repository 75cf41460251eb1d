// Stand-in for Qiniu PLDroidPlayer (not served; the player is native code): only the members the project calls.
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
