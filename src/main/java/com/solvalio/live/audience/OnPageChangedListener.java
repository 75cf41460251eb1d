/*
 * Callback with a single, argument-free notice for leaving the current room page.
 */
package com.solvalio.live.audience;

/**
 * Told when the audience swipes away from its room page.
 */
public interface OnPageChangedListener {
    void onPageChanged();
}
