/*
 * Process-wide singleton holding the video chat's camera-facing flag, mirror flag, the current
 * local SurfaceView and a waiting string. Both flags start true, and clearing the surface view
 * also clears the waiting string.
 */
package com.solvotix.common.component.agora;

import android.view.SurfaceView;

public class VideoChatConfig {

    private boolean isFrontCam = true;
    private String sitWaiting;
    private SurfaceView mSurfaceView;
    private boolean isMirror = true;
    private static VideoChatConfig INSTANCE;

    private VideoChatConfig() {
    }

    public static VideoChatConfig getInstance() {
        if (INSTANCE == null) {
            synchronized (VideoChatConfig.class) {
                if (INSTANCE == null) {
                    INSTANCE = new VideoChatConfig();
                }
            }
        }
        return INSTANCE;
    }

    public boolean isFrontCam() {
        return isFrontCam;
    }

    /**
     * The flag is stored as given, so true selects the front camera; nothing in this class
     * switches the actual camera.
     */
    public void switchCameraConfig(boolean isChecked) {
        this.isFrontCam = isChecked;
    }

    public void switchMirrorConfig(boolean isChecked) {
        this.isMirror = isChecked;
    }

    public String getSitWaiting() {
        return sitWaiting;
    }

    public void setSitWaiting(String sitWaiting) {
        this.sitWaiting = sitWaiting;
    }

    /**
     * Passing null also resets sitWaiting to null, so the two are cleared together. A non-null
     * view leaves sitWaiting unchanged.
     */
    public void setSurfaceView(SurfaceView surfaceView) {
        mSurfaceView = surfaceView;
        if (surfaceView == null) {
            setSitWaiting(null);
        }
    }

    public SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    public boolean isMirror() {
        return isMirror;
    }
}
