package com.solvalio.live.host;

/**
 * The host's stream preview: mic and camera changes from the settings, and stopping the live.
 */
public interface PreviewStateListener {
    void onMicChanged(boolean micClosed);

    void onCameraChanged(boolean mirrorClosed);

    void onLiveStopped();
}
