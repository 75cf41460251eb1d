/*
 * Drives PhotoListActivity under Robolectric against an in-test media store. A ContentProvider
 * registered under the media authority serves the rows in ROWS, and setUp writes four small JPEGs
 * with their rows. RxJava's io and main schedulers are swapped for trampoline, so loading runs
 * inline before each assertion. Each test opens the picker with an intent, taps views after laying
 * out the list, and reads the picked PhotoItems from the activity's result intent.
 */
package com.example.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.album.entity.Crop;
import com.example.album.entity.PhotoItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The album picker: photo grid with a max count, the album chooser, the result, the crop, the camera. */
@RunWith(RobolectricTestRunner.class)
public class AlbumPickerTest {
    /** Rows of the device's media store: _id, _data, datetaken, bucket_id, bucket_display_name. */
    static final List<Object[]> ROWS = new ArrayList<>();
    /** The file the camera app wrote for the media-store entry the picker made. */
    static String captured;

    /** The device's media store, holding the pictures the test put on the device. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // MatrixCursor.addRow throws unless a row has as many values as the projection has
            // columns. The picker's query must therefore ask for exactly the five ROWS columns,
            // and for exactly one column when it reads the captured entry.
            MatrixCursor cursor = new MatrixCursor(projection);
            // 99 is the id that insert hands out, so a query for the new camera entry returns the
            // path the camera test wrote. Every other query returns all rows in ROWS order,
            // because selection and sortOrder are ignored.
            if ("99".equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{captured});
                return cursor;
            }
            for (Object[] row : ROWS) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert yields the same uri ending in 99, which query above maps to captured.
            return Uri.withAppendedPath(uri, "99");
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Without these, the picker's loading would run on other threads and the grid could still
        // be empty when it is counted.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Registered under the media authority, so MediaStore content uris resolve to this
        // provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // ROWS is static, so it is emptied before each test to keep rows from piling up across
        // tests.
        ROWS.clear();
        File camera = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM/Camera");
        File wechat = new File(RuntimeEnvironment.getApplication().getFilesDir(), "WeChat");
        // Three Camera photos in bucket 1, taken at 300, 200 and 100, and one WeChat photo in
        // bucket 2, taken at 50. Because the provider ignores sortOrder, this row order is also
        // the grid order.
        picture(camera, 1, 1, "Camera", 300);
        picture(camera, 2, 1, "Camera", 200);
        picture(camera, 3, 1, "Camera", 100);
        picture(wechat, 4, 2, "WeChat", 50);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static void picture(File dir, int id, int bucketId, String bucket, long taken) throws Exception {
        dir.mkdirs();
        File file = new File(dir, id + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 40 by 30 JPEG, so decoding and cropping have pixels to work on.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ROWS.add(new Object[]{id, file.getPath(), taken, bucketId, bucket});
    }

    private static RecyclerView.ViewHolder cell(RecyclerView grid, int position) {
        // Measures and lays out the list on each call so the RecyclerView binds holders for the
        // visible positions. Without this, findViewHolderForAdapterPosition returns null; after a
        // tap, it also picks up the rebound state.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        return grid.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void picksUpToTheMaxCountFromTheChosenAlbum() {
        PhotoListActivity activity = Robolectric.buildActivity(PhotoListActivity.class,
                PhotoListActivity.getNoCameraIntent(RuntimeEnvironment.getApplication(), 2)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.photo_recycler_view);
        // Four photos and no camera cell, since this intent opens the picker without the camera.
        assertEquals(4, grid.getAdapter().getItemCount());

        for (int i = 0; i < 3; i++) {
            cell(grid, i).itemView.findViewById(R.id.iv_select).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the third pick is refused: two is the most
        assertEquals("完成(2/2)", ((TextView) activity.findViewById(R.id.tv_finish)).getText().toString());

        activity.findViewById(R.id.tv_album).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The album chooser is found by the tag "album". It lists three rows for the two buckets.
        DialogFragment chooser = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("album");
        RecyclerView albums = chooser.getDialog().findViewById(R.id.recycler_view);
        assertEquals(3, albums.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder row = cell(albums, i);
            if ("WeChat".equals(((TextView) row.itemView.findViewById(R.id.tv_album_name)).getText().toString())) {
                // Rows are matched by label, not position, so the test does not depend on the
                // chooser's order.
                row.itemView.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("WeChat", ((TextView) activity.findViewById(R.id.tv_album)).getText().toString());

        activity.findViewById(R.id.tv_finish).performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<PhotoItem> picked = result.getParcelableArrayListExtra("selectPhotoList");
        assertEquals(2, picked.size());
        // Picks made in the Camera album survive the switch to WeChat and come back in tap order:
        // rows 0 and 1, taken at 300 and 200.
        assertEquals(ROWS.get(0)[1], picked.get(0).getPath());
        assertEquals(ROWS.get(1)[1], picked.get(1).getPath());
    }

    @Test
    public void cutsTheSinglePickToTheCropSize() {
        PhotoListActivity activity = Robolectric.buildActivity(PhotoListActivity.class,
                PhotoListActivity.getNoCameraIntent(RuntimeEnvironment.getApplication(), new Crop(20))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.photo_recycler_view);
        // Taps the cell itself, not its select icon, on the 40 by 30 WeChat photo. With a crop
        // set, the single pick is returned at once, without tv_finish.
        cell(grid, 3).itemView.performClick();

        ArrayList<PhotoItem> picked = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("selectPhotoList");
        assertEquals(1, picked.size());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Reads only the file's dimensions without decoding pixels. A result of 20 by 20 shows
        // that the crop was written to the file on disk.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picked.get(0).getPath(), size);
        assertNotNull(picked.get(0).getPath());
        assertEquals(20, size.outWidth);
        assertEquals(20, size.outHeight);
    }

    @Test
    public void takesAPhotoWithTheCamera() throws Exception {
        // The Camera folder already exists from setUp, so the stream can be opened.
        File shot = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM/Camera/shot.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        captured = shot.getPath();
        // Registers an app for ACTION_IMAGE_CAPTURE on the shadow package manager, so the picker
        // finds a camera to start.
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.android.camera";
        cameraApp.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        // 9 allows up to nine picks, and this intent keeps the camera entry.
        ActivityController<PhotoListActivity> picker = Robolectric.buildActivity(PhotoListActivity.class,
                PhotoListActivity.getIntent(RuntimeEnvironment.getApplication(), 9)).setup();
        PhotoListActivity activity = picker.get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // the picker may be recreated (e.g. turned) while the camera app is in front
        activity = picker.recreate().get();
        // The result goes to the recreated activity. The picker must therefore keep the pending
        // capture across recreation to find the new entry, id 99, and read captured.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        // the shot joins the grid, already chosen
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.photo_recycler_view)).getAdapter().getItemCount());
        activity.findViewById(R.id.tv_finish).performClick();
        ArrayList<PhotoItem> picked = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("selectPhotoList");
        assertEquals(1, picked.size());
        assertEquals(captured, picked.get(0).getPath());
    }
}
