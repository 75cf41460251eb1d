// Stand-in for Qiniu PLDroidPlayer (not served; the player is native code): only the members the project calls.
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    int ERROR_CODE_IO_ERROR = -3;

    boolean onError(int errorCode);
}
