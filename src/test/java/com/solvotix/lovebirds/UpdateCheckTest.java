/*
 * Opens the main screen while the server offers no newer version. It then checks two things about
 * the start's update check: no RxJava error ends up without a handler, and no update dialog
 * appears among the main screen's child fragments.
 */
package com.solvotix.lovebirds;

import static org.junit.Assert.assertFalse;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solvotix.common.component.update.UpdateDialogFragment;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.plugins.RxJavaPlugins;

/** The update check of the main screen's start. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest extends AppTestBase {
    /**
     * The fragment placed at android.R.id.content holds the tabs, and the update dialog is looked
     * for among its child fragments. findFragmentById returns null if nothing sits there, so this
     * throws before any assertion runs.
     */
    private static FragmentManager tabs(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(android.R.id.content).getChildFragmentManager();
    }

    /** No new version: the start's update check ends quietly (the offer and download: common's UpdateDownloadTest). */
    @Test
    public void noUpdateLeavesNoUnhandledError() {
        timersOnMainLooper();
        List<Throwable> unhandled = new ArrayList<>();
        // The handler is installed before openMain, so it catches every error RxJava routes to its
        // global handler during the start. An error that reached a subscriber with no onError
        // arrives here wrapped as OnErrorNotImplementedException.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        MainActivity main = openMain();
        // Other undelivered errors are allowed. Only an unhandled onError fails the test, and its
        // text becomes the assertion message.
        for (Throwable t : unhandled) assertFalse(String.valueOf(t), t instanceof OnErrorNotImplementedException);
        for (Fragment f : tabs(main).getFragments()) assertFalse(f instanceof UpdateDialogFragment);
    }
}
