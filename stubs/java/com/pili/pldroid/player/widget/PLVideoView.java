// Stand-in for Qiniu PLDroidPlayer (not served; the player is native code): only the members the project calls.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PLVideoView extends FrameLayout {
    public PLVideoView(Context context) {
        super(context);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // The matched user's intro video: no native player here, so nothing plays and no callback fires.
    public void setDisplayAspectRatio(int ratio) {
    }

    public void setOnErrorListener(com.pili.pldroid.player.PLOnErrorListener listener) {
    }

    public void setOnPreparedListener(com.pili.pldroid.player.PLOnPreparedListener listener) {
    }

    public void setVideoPath(String path) {
    }

    public void start() {
    }

    public void stopPlayback() {
    }
}
