/*
 * Robolectric tests of the video picker. Two tests drive VideoBrowseDF directly with hand-built
 * Video lists, checking the page indicator, the selection limit and the play intent. The third
 * feeds a fake media provider through VideoListViewModel and VideoAlbumListDF to check filtering
 * by folder. Every test builds a bare FragmentActivity, shows a dialog fragment and idles the main
 * looper, so the queued fragment transaction and its view creation run before anything is read.
 * The folder test makes RxJava's io scheduler a trampoline so the media load finishes on the test
 * thread, and it resets the plugins at its end.
 */
package com.example.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.album.entity.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The video list by folder (album chooser) and the video browser: pages with an indicator, selects up to the max count. */
@RunWith(RobolectricTestRunner.class)
public class VideoBrowserTest {

    /**
     * Only the id varies between videos. For example, id 2 gives the path
     * /sdcard/DCIM/Camera/2.mp4, the thumbnail reuses that path and the duration is fixed at 3000.
     */
    private static Video video(int id) {
        Video v = new Video();
        v.setId(id);
        v.setPath("/sdcard/DCIM/Camera/" + id + ".mp4");
        v.setThumbnails(v.getPath());
        v.setDuration(3000);
        return v;
    }

    @Test
    public void selectsUpToTheMaxCount() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<Video> videos = new ArrayList<>();
        videos.add(video(1));
        videos.add(video(2));
        // Judging by the assertions below, the browser opens on index 0 (the indicator reads 1/2)
        // and allows a single selection (the toast is formatted with 1).
        VideoBrowseDF browser = VideoBrowseDF.newInstance(videos, new ArrayList<>(), 0, 1, false);
        browser.show(activity.getSupportFragmentManager(), "videos");
        // Without this idle the show() transaction has not run, and getView() below would be null.
        shadowOf(Looper.getMainLooper()).idle();

        TextView indicate = browser.getView().findViewById(R.id.tv_indicate);
        assertEquals("1/2", indicate.getText().toString());
        // Selects the first video, which uses up the one allowed selection.
        browser.getView().findViewById(R.id.imv_select).performClick();

        ((ViewPager) browser.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        // Lets the page change reach the indicator before it is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/2", indicate.getText().toString());
        browser.getView().findViewById(R.id.imv_select).performClick();
        // A second selection would exceed the limit of 1, so the toast must carry the
        // max_select_video text formatted with that same count.
        assertEquals(activity.getString(R.string.max_select_video, 1), ShadowToast.getTextOfLatestToast());

        // The list is read back from the fragment's arguments, so these checks need the selection
        // flag set on the same Video objects the arguments hold: item 0 is selected and the
        // refused item 1 is not.
        ArrayList<Video> shown = browser.getArguments().getParcelableArrayList(VideoBrowseDF.TOTAL_VIDEO_LIST);
        assertTrue(shown.get(0).isSelected());
        assertFalse(shown.get(1).isSelected());
    }

    @Test
    public void playHandsTheVideoToAPlayerThroughTheFileProvider() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        android.content.ComponentName player = new android.content.ComponentName("com.player", "com.player.Play");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(player);
        android.content.IntentFilter filter = new android.content.IntentFilter(android.content.Intent.ACTION_VIEW);
        filter.addDataType("video/*");
        filter.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(player, filter);
        ArrayList<Video> videos = new ArrayList<>();
        videos.add(video(1));
        VideoBrowseDF browser = VideoBrowseDF.newInstance(videos, new ArrayList<>(), 0, 1, false);
        browser.show(activity.getSupportFragmentManager(), "videos");
        shadowOf(Looper.getMainLooper()).idle();

        browser.getView().findViewById(R.id.iv_play).performClick();
        // Robolectric records started activities instead of launching them, so the intent sent by
        // the play click is read back here.
        android.content.Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals("content", play.getData().getScheme());   // a file:// URI may not leave the app from Android 7 on
        assertEquals("video/*", play.getType());
    }

    /** The device's media store with three videos in two folders: _id, _data, datetaken, duration, bucket_id, bucket_display_name. */
    public static class VideoStore extends android.content.ContentProvider {
        /**
         * Ignores the uri, selection, arguments and sort order and always returns the same three
         * rows. Each row is positional against the caller's projection: the values only line up if
         * the columns are requested in the order listed above. MatrixCursor.addRow throws if the
         * projection has a different length than six.
         */
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            // Bucket 1 (Camera) holds ids 1 and 2, and bucket 2 (Movies) holds only id 3. The
            // datetaken values fall from 300 to 100.
            cursor.addRow(new Object[]{1, "/sdcard/DCIM/Camera/1.mp4", 300, 3000, 1, "Camera"});
            cursor.addRow(new Object[]{2, "/sdcard/DCIM/Camera/2.mp4", 200, 4000, 1, "Camera"});
            cursor.addRow(new Object[]{3, "/sdcard/Movies/3.mp4", 100, 5000, 2, "Movies"});
            return cursor;
        }

        /**
         * The other provider operations do nothing and report that nothing changed.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void listsTheVideosByFolder() {
        // "media" is the MediaStore authority, so queries on MediaStore URIs in this test reach
        // VideoStore.
        Robolectric.setupContentProvider(VideoStore.class, "media");
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(s -> io.reactivex.schedulers.Schedulers.trampoline());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The model is scoped to the activity. The assertions after the album click read this same
        // instance, so the dialog's choice must land in the activity-scoped model.
        VideoListViewModel videos = ViewModelProviders.of(activity).get(VideoListViewModel.class);
        shadowOf(Looper.getMainLooper()).idle();
        // 3 is every row VideoStore returns.
        assertEquals(3, videos.getCurrentAlbum().getValue().getPhotoList().size());   // all videos first

        new VideoAlbumListDF().show(activity.getSupportFragmentManager(), "albums");
        shadowOf(Looper.getMainLooper()).idle();
        // A dialog fragment's content lives in its Dialog's window, so the list is looked up
        // through getDialog().
        RecyclerView albums = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("albums"))
                .getDialog().findViewById(R.id.recycler_view);
        // The raw ints act as MeasureSpecs in UNSPECIFIED mode. Layout is what creates the row
        // holders that findViewHolderForAdapterPosition returns.
        albums.measure(1080, 1920);
        albums.layout(0, 0, 1080, 1920);
        assertEquals(3, albums.getAdapter().getItemCount());
        // Rows are matched by their shown name rather than by position, so the test does not
        // depend on the order of the albums.
        for (int i = 0; i < 3; i++) {
            View row = albums.findViewHolderForAdapterPosition(i).itemView;
            if ("Movies".equals(((TextView) row.findViewById(R.id.tv_album_name)).getText().toString())) row.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Movies", videos.getCurrentAlbum().getValue().getName());
        // Only video 3 lives in the Movies folder.
        assertEquals(1, videos.getCurrentAlbum().getValue().getPhotoList().size());
        // Restores the real schedulers so later tests are not left on the trampoline.
        io.reactivex.plugins.RxJavaPlugins.reset();
    }
}
