/*
 * Callback with a single, argument-free notice that a room page can now be displayed.
 */
package com.solvalio.live.audience;

/**
 * Told when the stream of a room page is ready to be shown.
 */
public interface OnReadyToShowListener {
    void onReadyToShow();
}
