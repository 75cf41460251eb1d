package com.solvotix.common.component.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.example.component_common.R;
import com.solvotix.fxloglib.core.FxLogConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;
import stubserver.CorePaths;
import stubserver.StubServer;

/**
 * The update prompt: the server's new version is shown, "update" downloads the APK, and only a
 * download whose MD5 equals the server's check code goes to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {
    private StubServer server;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        // as the Application (AppHolder) does at start
        FxLogConfig.with(RuntimeEnvironment.getApplication()).logIsLoadLib(false).logIsOpenWriteDisk(false);
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** What the system DownloadManager does: fetch the URL into the destination, then broadcast. */
    private void completeDownload(DownloadManager.Request request, byte[] replaceWith) throws Exception {
        ShadowDownloadManager.ShadowRequest shadow = shadowOf(request);
        File dest = new File(shadow.getDestination().getPath());
        dest.getParentFile().mkdirs();
        try (InputStream in = new URL(shadow.getUri().toString()).openStream();
             FileOutputStream out = new FileOutputStream(dest)) {
            byte[] data = in.readAllBytes();
            out.write(replaceWith != null ? replaceWith : data);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DownloadManager.Request clickUpdate(Update update) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UpdateDialogFragment dialog = UpdateDialogFragment.newInstance(update, false);
        dialog.show(activity.getSupportFragmentManager(), "update");
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.TextView info = dialog.getView().findViewById(R.id.tv_content);
        assertEquals("修复了一些问题", info.getText().toString());
        dialog.getView().findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDm = shadowOf(dm);
        return shadowDm.getRequest(shadowDm.getRequestCount() - 1);
    }

    @Test
    public void downloadCheckedThenInstalled() throws Exception {
        CorePaths core = server.paths(CorePaths.class);
        core.updateMode = 2;
        core.updateVersion = "2.0.0";
        core.updateInfo = "修复了一些问题";
        core.updateApk = "PK-apk-bytes-of-2.0.0".getBytes("UTF-8");
        Update update = RxHttp.postEncryptForm("/pub/version/getVersionControl").asResponse(Update.class).blockingFirst();

        DownloadManager.Request request = clickUpdate(update);
        assertEquals(Uri.parse(update.getUpdateUrl()), shadowOf(request).getUri());
        completeDownload(request, "broken".getBytes("UTF-8"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        completeDownload(clickUpdate(update), null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
