/*
 * Runs with the app's real AppHolder and swaps the JVM security manager so that System.exit
 * records its status and throws instead of ending the process. Building MainActivity in a fresh
 * process must start the launcher intent with NEW_TASK and CLEAR_TASK and then exit with status 0.
 * The normal start through openMain must then reach the main screen with no exit at all. The
 * previous security manager is restored in finally so later tests run under it.
 */
package com.solvotix.lovebirds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.security.Permission;

/**
 * Forced restart (ActivityTracker with the real AppHolder, not TestAppHolder): a fresh process that the system
 * restores straight into the main screen starts the launcher intent in a new, cleared task and ends itself; the
 * relaunch through LoginActivity then opens the main screen as usual. System.exit throws here instead of ending
 * the test JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHolder.class)
public class ForcedRestartTest extends AppTestBase {

    @Test
    public void aProcessRestoredIntoTheMainScreenRelaunchesThroughTheLauncher() {
        // A one-element array so the anonymous class can write to it; -1 means no exit was seen.
        int[] exit = {-1};
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check is allowed, so only exit is intercepted.
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkPermission(Permission perm, Object context) { }
            @Override public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
        try {
            try {
                Robolectric.buildActivity(MainActivity.class).create();
            } catch (RuntimeException expected) {
                // the process's end
            }
            assertEquals(0, exit[0]);
            Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // filterEquals compares action, data, type, package, component and categories but not
            // extras or flags, so the flags are checked separately below.
            assertTrue(relaunch.filterEquals(launcherIntent()));
            int task = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            // Masking with both bits lets the intent carry other flags too, while still requiring
            // NEW_TASK and CLEAR_TASK to be set.
            assertEquals(task, relaunch.getFlags() & task);

            // Reset to -1 so that any exit during openMain shows up in the last assertion.
            exit[0] = -1;
            assertFalse(openMain().isFinishing());
            assertEquals(-1, exit[0]);
        } finally {
            System.setSecurityManager(before);
        }
    }
}
