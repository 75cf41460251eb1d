/*
 * Runs ImageUploadBatchTask against the stub server's OSS paths with one photo already online and
 * five local JPEGs. The local files are 1224x1632, so the expected 612x816 is half of each side.
 * The result list must keep the input order. The online photo must come back unchanged, and each
 * local photo must gain an id and a URL under the server's /oss/ path. Each stored object's header
 * is decoded to confirm its size.
 */
package com.solvotix.common.component.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.entity.Photo;
import com.solvotix.common.component.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.Db;
import stubserver.OssPaths;
import stubserver.StubServer;

/**
 * Photo compression and batch upload (the profile album's save): each local photo is compressed
 * (sampled down to 612x816), the files get upload slots four at a time, go to OSS with the STS
 * token, and the photos come back with their server URL and id; photos already online stay.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class PhotoUploadTest {

    @Test
    public void compressesAndUploadsInBatches() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        StubServer server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        Db.Account me = server.db().createAccount("13800000371", 2, "album");
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);

        List<Photo> photos = new ArrayList<>();
        // A non-null id and a remote URL mark this photo as already uploaded, so it must not be
        // sent to OSS.
        photos.add(new Photo("p-old", "https://cdn.example/old.jpg"));
        for (int i = 0; i < 5; i++) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot" + i + ".jpg");
            Bitmap b = Bitmap.createBitmap(1224, 1632, Bitmap.Config.ARGB_8888);
            // A different red level for each file (0, 40, 80, 120, 160) makes the five JPEGs
            // differ in content.
            b.eraseColor(Color.rgb(40 * i, 90, 200));
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Quality 100 leaves the source files large, so any downsizing seen later comes
                // from the task.
                b.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            photos.add(new Photo(null, f.getAbsolutePath()));
        }

        // blockingFirst waits for the whole batch, which comes back as one list in input order.
        List<Photo> result = new ImageUploadBatchTask(12, 2, photos).upLoadFile().blockingFirst();

        assertEquals("https://cdn.example/old.jpg", result.get(0).getPhotoImage());
        assertEquals("p-old", result.get(0).getPhotoId());
        OssPaths oss = server.paths(OssPaths.class);
        // Five stored objects means only the local photos were uploaded.
        assertEquals(5, oss.objects.size());
        for (int i = 1; i < 6; i++) {
            Photo p = result.get(i);
            assertNotNull(p.getPhotoId());
            assertTrue(p.getPhotoImage(), p.getPhotoImage().startsWith(server.url() + "/oss/"));
            // The OSS key is whatever follows the "/oss/" prefix in the returned URL.
            String key = p.getPhotoImage().substring((server.url() + "/oss/").length());
            byte[] stored = oss.objects.get(key).bytes;
            BitmapFactory.Options o = new BitmapFactory.Options();
            // inJustDecodeBounds reads only the dimensions. decodeByteArray then returns null but
            // still fills outWidth and outHeight.
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(stored, 0, stored.length, o);
            // Compared as a "WxH" string, so a failure shows both sides at once.
            assertEquals(612 + "x" + 816, o.outWidth + "x" + o.outHeight);
        }
    }
}
