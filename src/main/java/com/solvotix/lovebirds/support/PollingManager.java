/*
 * A single shared instance holds one Disposable. cancel disposes it when it is set and then clears
 * the field, so a second call does nothing.
 */
package com.solvotix.lovebirds.support;

import io.reactivex.disposables.Disposable;

/**
 * Holds the one polling task that runs while the app is in front; cancel() stops it.
 */
public final class PollingManager {
    private static final PollingManager INSTANCE = new PollingManager();
    private Disposable task;

    public static PollingManager getInstance() {
        return INSTANCE;
    }

    public void cancel() {
        if (task != null) task.dispose();
        task = null;
    }
}
