/*
 * A test application that starts with the forced-restart flag already cleared.
 */
package com.solvotix.lovebirds;

/**
 * Robolectric's test application for AppHolder (found by the name "Test" + the manifest's class): the app
 * as if started from the launcher, so tests may open any screen first without the forced restart.
 */
public class TestAppHolder extends AppHolder {
    @Override
    public void onCreate() {
        // This is set before super.onCreate(), so anything the parent's onCreate reads of the flag
        // already sees false.
        needRestart = false;
        super.onCreate();
    }
}
