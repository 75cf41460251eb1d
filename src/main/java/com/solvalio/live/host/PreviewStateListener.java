/*
 * LiveHostPrewFragment implements it by mapping the three calls onto its stream: mute, mirror mode
 * and camera switch.
 */
package com.solvalio.live.host;

/**
 * The host's stream preview: mic and camera changes from the settings, and stopping the live.
 */
public interface PreviewStateListener {
    void onMicChanged(boolean micClosed);

    /**
     * true means the mirror switch is off, and the implementation inverts it.
     */
    void onCameraChanged(boolean mirrorClosed);

    /** The camera switch: the code's only callback for it (the settings' and the cover page's switch-camera buttons). */
    void onLiveStopped();
}
