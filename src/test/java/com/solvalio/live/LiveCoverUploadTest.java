/*
 * Covers going live for a host with no cover. The test writes a small JPEG into the cache and
 * starts the live from a launcher. On the host screen, the first tap on start live opens a
 * DialogBuilder, and its confirm button opens PhotoListActivity. The test returns the photo as the
 * picker's result, then polls until the stub records a cover, which must be one uploaded object
 * under the stub's /oss/ path. A second tap on start live must open a room with that cover.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.example.album.PhotoListActivity;
import com.example.album.entity.PhotoItem;
import com.solvalio.live.host.LiveHostActivity;
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.lovebirds.PhoneScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import io.reactivex.android.plugins.RxAndroidPlugins;
import stubserver.LivePaths;
import stubserver.OssPaths;

/**
 * Pre-live cover: a host without a cover taps "start live", is asked for a cover, picks a photo;
 * the photo goes up to the bucket and becomes the live cover, and the live then starts with it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCoverUploadTest extends LiveJobsBase {

    @Test
    public void uploadsCoverThenStarts() throws Exception {
        // A real 80 by 112 JPEG is written to the cache, so the upload has an actual file to send.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(80, 112, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        FragmentActivity launcher = activity();
        LiveHttpWrapper.startLive(launcher);
        idle();
        // startLive only records an intent on the launcher; the host screen is built from it and
        // laid out for the checks below.
        LiveHostActivity host = Robolectric.buildActivity(LiveHostActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        idle();
        PhoneScreen.layOut(host);
        PhoneScreen.assertShows(host.findViewById(R.id.iv_cover));
        PhoneScreen.assertShows(host.findViewById(R.id.tv_beauty), "美颜");
        PhoneScreen.assertShows(host.findViewById(R.id.tv_switch), "切换摄像头");
        PhoneScreen.assertShows(host.findViewById(R.id.bt_live), "开启直播");

        // The host has no cover yet, so the first tap on start live asks for one instead of going
        // live.
        host.findViewById(R.id.bt_live).performClick();
        idle();
        DialogFragment ask = find(host.getSupportFragmentManager(), DialogBuilder.class);
        assertNotNull(ask);
        // Confirming the dialog starts the photo picker; Robolectric records the intent without
        // running the picker.
        ask.getView().findViewById(R.id.bt_dialog_sure).performClick();
        idle();
        Intent picker = shadowOf(host).getNextStartedActivity();
        assertEquals(PhotoListActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<PhotoItem> picked = new ArrayList<>();
        // The picker's result is built by hand as one PhotoItem pointing at the file written
        // above, under the selectPhotoList extra.
        picked.add(new PhotoItem(photo.getPath()));
        RxAndroidPlugins.reset(); // the upload answers on its own thread; the app goes back to the main looper
        // Delivering the result starts the upload, and its answer arrives on another thread, hence
        // the polling that follows.
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectPhotoList", picked));
        LivePaths live = this.live;
        // Waits at most about 50 times 100 ms; getOrDefault lets a host with no entry yet count
        // the same as an empty cover.
        for (int i = 0; i < 50 && live.covers.getOrDefault(me.userId, "").isEmpty(); i++) {
            Thread.sleep(100);
            idle();
        }
        String cover = live.covers.get(me.userId);
        // The cover is checked only by its prefix; it must be a URL under the stub's /oss/ path,
        // and the failure message shows the actual value.
        assertTrue(cover, cover.startsWith(server.url() + "/oss/"));
        // Exactly one object must reach the stub bucket, the picked photo.
        assertEquals(1, server.paths(OssPaths.class).objects.size());

        // Now that a cover is set, the same button starts the live, and the new room must carry
        // the uploaded cover.
        host.findViewById(R.id.bt_live).performClick();
        idle();
        assertEquals(cover, live.liveRoomOf(me.userId).cover);
    }
}
