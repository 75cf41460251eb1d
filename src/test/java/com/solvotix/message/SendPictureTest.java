/*
 * Covers the chat's picture path. Permissions are granted up front, the picture button must start
 * PhotoListActivity for a result, and a real JPEG is written and returned as the picked item,
 * after which the app uploads it and sends it. The first test checks the server's message and the
 * stored row, then opens the PhotoBrowseDF viewer and zooms in with a synthetic double tap,
 * advancing the clock frame by frame. The second test points uploads at an unreachable endpoint
 * through a system property, checks that the error mark shows, then retries after removing the
 * property.
 */
package com.solvotix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.graphics.Matrix;
import android.view.View;
import android.widget.TextView;

import com.example.album.PhotoBrowseDF;
import com.example.album.PhotoListActivity;
import com.example.album.entity.PhotoItem;
import com.example.album.view.ZoomImageView;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.database.chat.picture.IMChatPictureMsgEntity;
import com.solvotix.database.dao.ChatMessageDbManager;
import com.solvotix.database.dao.DbManagerRegistry;
import com.solvotix.message.component.ChatMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import stubserver.CorePaths;

/**
 * Send a picture: check, permission, album picker, upload to the storage stand-in, send, stored with its URL;
 * then the chat's picture viewer shows it and zooms on a double tap. A failed upload is retried from the error mark.
 */
@RunWith(RobolectricTestRunner.class)
public class SendPictureTest extends MessageTestBase {

    @Before
    public void grantPermissions() {
        // Granted before each test, so the picture click is expected to start the picker straight
        // away, as the helper then asserts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private ChatMessageActivity openChatAndPickAPhoto() throws Exception {
        ChatMessageActivity activity = openChat();
        activity.findViewById(R.id.img_message_picture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PhotoListActivity.class.getName(), picker.intent.getComponent().getClassName());

        // A 64x48 bitmap compressed as JPEG at quality 90 into the app's files directory, so the
        // upload has a real, decodable file.
        File photo = new File(activity.getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<PhotoItem> picked = new ArrayList<>();
        picked.add(new PhotoItem(photo.getPath()));
        // The result is delivered against the picker's own intent, so it matches the request the
        // activity made. The picked list goes under "selectPhotoList".
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("selectPhotoList", picked));
        // Runs the upload and the send the result triggers.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void picksUploadsAndSendsAPicture() throws Exception {
        ChatMessageActivity activity = openChatAndPickAPhoto();

        // get(0) throws if nothing was sent, so this line also asserts that the send happened.
        Map<String, Object> sent = server.paths(CorePaths.class).privateMessages.get(0);
        assertEquals(peer.userId, sent.get("to"));
        String url = (String) sent.get("picurl");
        // The server.url() + "/oss/" prefix shows the picture was uploaded to the server's storage
        // path.
        assertTrue(url.startsWith(server.url() + "/oss/"));
        ChatMessageDbManager dao = DbManagerRegistry.getManager("chat_message");
        ChatWrapperMsgEntity stored = dao.queryPage(peer.userId, 1, 16).blockingFirst().get(0);
        assertEquals(2, stored.getMsgSendStatus());
        // The stored picture body holds the uploaded URL, not the local file path.
        assertEquals(url, ((IMChatPictureMsgEntity.ChatPictureMsgBodyEntity) stored.getMsgBody().getBody()).getM_szPhotoName());

        // the chat's picture viewer opens on a tap of the picture
        row(activity, 0).findViewById(R.id.iv_pic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Executing pending transactions adds the viewer fragment, which is then found under its
        // class name as the tag.
        activity.getSupportFragmentManager().executePendingTransactions();
        PhotoBrowseDF viewer = (PhotoBrowseDF) activity.getSupportFragmentManager().findFragmentByTag(PhotoBrowseDF.class.getName());
        assertEquals("1/1", ((TextView) viewer.getView().findViewById(R.id.tv_indicate)).getText().toString());

        // a double tap zooms the picture in
        ViewGroup pager = viewer.getView().findViewById(R.id.viewPager);
        ZoomImageView photo = (ZoomImageView) pager.getChildAt(0);
        // The image loads asynchronously, and the zoom needs a drawable to work on.
        await(() -> photo.getDrawable() != null);
        View window = viewer.getDialog().getWindow().getDecorView();
        // Measuring the dialog's decor EXACTLY at 1080x1920 gives the photo a real size. The
        // global-layout dispatch then lets it fit the image, and that fitted scale becomes
        // "before".
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        photo.getViewTreeObserver().dispatchOnGlobalLayout();
        float before = scale(photo);
        // Two down/up pairs 100 ms apart at the point (500, 900), each up 20 ms after its down.
        // The pair counts as a double tap because it falls inside the platform's double-tap
        // timeout.
        long t = SystemClock.uptimeMillis();
        for (long at : new long[]{t, t + 100}) {
            photo.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 500, 900, 0));
            photo.dispatchTouchEvent(MotionEvent.obtain(at, at + 20, MotionEvent.ACTION_UP, 500, 900, 0));
        }
        // 100 frames of 16 ms each advance the clock 1600 ms, and each frame runs one posted step
        // of the animation.
        for (int frame = 0; frame < 100; frame++) {   // the zoom animates frame by frame (it reposts itself)
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(scale(photo) > before);
    }

    /**
     * Reads the horizontal scale from the image matrix; the zoom check compares this one value.
     */
    private static float scale(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Test
    public void aFailedUploadIsRetriedFromTheErrorMark() throws Exception {
        // The property is cleared in finally, so a failing helper cannot leave the endpoint set.
        // It is also gone before the retry, so the retry reaches the server's storage.
        System.setProperty("oss.endpoint", "http://127.0.0.1:1");   // storage unreachable: the upload fails
        ChatMessageActivity activity;
        try {
            activity = openChatAndPickAPhoto();
        } finally {
            System.clearProperty("oss.endpoint");
        }
        // With the upload failed, no message reaches the server.
        assertTrue(server.paths(CorePaths.class).privateMessages.isEmpty());
        View error = row(activity, 0).findViewById(R.id.iv_error);
        assertEquals(View.VISIBLE, error.getVisibility());

        // Tapping the error mark uploads the picture and sends it again.
        error.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((String) server.paths(CorePaths.class).privateMessages.get(0).get("picurl")).startsWith(server.url() + "/oss/"));
        // Not VISIBLE admits both GONE and INVISIBLE.
        assertNotEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.iv_error).getVisibility());
    }
}
