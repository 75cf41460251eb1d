/*
 * LiveHostFragment implements it by switching its root between VISIBLE and INVISIBLE.
 */
package com.solvalio.live.host;

/**
 * Shows or hides the host's live views (clear screen).
 */
public interface VisibilityListener {
    void showLiveViews();

    void hideLiveViews();
}
