/*
 * Exercises the update flow at the start of the main screen, with Robolectric's DownloadManager
 * shadow in place of the system service. The server paths are set to offer a version. clickUpdate
 * opens the main screen, reads the dialog, presses confirm and returns the newest enqueued
 * request. completeDownload then plays the download service: it writes bytes to the request's
 * destination and broadcasts completion. A corrupted file must start no activity, while the
 * genuine file must start the installer.
 */
package com.solvotix.common.component.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.component_common.R;
import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.MainActivity;
import com.solvotix.lovebirds.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import stubserver.CorePaths;

/**
 * The update check at the start of the main screen: a new version on the server is offered, "update"
 * downloads the APK, and only a download whose MD5 equals the server's check code goes to the
 * installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest extends AppTestBase {

    /** What the system DownloadManager does: fetch the URL into the destination, then broadcast. */
    private void completeDownload(DownloadManager.Request request, byte[] replaceWith) throws Exception {
        // The shadow exposes the request's source URI and destination path, which the test needs
        // in order to act as the download service.
        ShadowDownloadManager.ShadowRequest shadow = shadowOf(request);
        File dest = new File(shadow.getDestination().getPath());
        // Creates the destination's parent directory, which may not exist yet, so the
        // FileOutputStream can open.
        dest.getParentFile().mkdirs();
        try (InputStream in = new URL(shadow.getUri().toString()).openStream();
             FileOutputStream out = new FileOutputStream(dest)) {
            // The APK is always fetched from the stub server. When replaceWith is set, those bytes
            // are discarded and the replacement is written, so the file's MD5 no longer equals the
            // check code.
            byte[] data = in.readAllBytes();
            out.write(replaceWith != null ? replaceWith : data);
        }
        // The completion broadcast carries no download id extra. Idling the looper delivers it to
        // the receivers that are already registered.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The update prompt of the main screen that the start (stored login) reaches, or null. */
    private Fragment updatePrompt() {
        // The dialog is looked up in MainFragment's child fragment manager, using the dialog's
        // simple class name as the tag. The result is null if nothing was offered.
        MainActivity main = openMain();
        return main.findFragment(MainFragment.class).getChildFragmentManager()
                .findFragmentByTag(UpdateDialogFragment.class.getSimpleName());
    }

    private DownloadManager.Request clickUpdate() {
        Fragment dialog = updatePrompt();
        // Drains the started-activity queue, so the later getNextStartedActivity call sees only
        // what the download completion starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the main screen itself opened
        }
        // The dialog must show the server's updateInfo text.
        assertEquals("修复了一些问题", ((TextView) dialog.getView().findViewById(R.id.tv_content)).getText().toString());
        dialog.getView().findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDm = shadowOf(dm);
        // Takes the last request because clickUpdate runs twice in the test and earlier requests
        // stay in the shadow.
        return shadowDm.getRequest(shadowDm.getRequestCount() - 1);
    }

    @Test
    public void offeredUpdateIsDownloadedCheckedAndInstalled() throws Exception {
        CorePaths core = server.paths(CorePaths.class);
        core.updateMode = 2;
        core.updateVersion = "2.0.0";
        core.updateInfo = "修复了一些问题";
        core.updateApk = "PK-apk-bytes-of-2.0.0".getBytes("UTF-8");

        DownloadManager.Request request = clickUpdate();
        assertEquals(Uri.parse(server.url() + "/files/app-2.0.0.apk"), shadowOf(request).getUri());
        // The "broken" bytes have a different MD5 from the served APK, so the check must fail and
        // nothing may start.
        completeDownload(request, "broken".getBytes("UTF-8"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A second pass through a fresh main screen, this time with the real bytes, passes the
        // check.
        completeDownload(clickUpdate(), null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_VIEW with the APK MIME type is the installer intent.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
