package com.example.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.album.entity.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The video browser: pages through the videos with an indicator and selects up to the max count. */
@RunWith(RobolectricTestRunner.class)
public class VideoBrowserTest {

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
        VideoBrowseDF browser = VideoBrowseDF.newInstance(videos, new ArrayList<>(), 0, 1, false);
        browser.show(activity.getSupportFragmentManager(), "videos");
        shadowOf(Looper.getMainLooper()).idle();

        TextView indicate = browser.getView().findViewById(R.id.tv_indicate);
        assertEquals("1/2", indicate.getText().toString());
        browser.getView().findViewById(R.id.imv_select).performClick();

        ((ViewPager) browser.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/2", indicate.getText().toString());
        browser.getView().findViewById(R.id.imv_select).performClick();
        assertEquals(activity.getString(R.string.max_select_video, 1), ShadowToast.getTextOfLatestToast());

        ArrayList<Video> shown = browser.getArguments().getParcelableArrayList(VideoBrowseDF.TOTAL_VIDEO_LIST);
        assertTrue(shown.get(0).isSelected());
        assertFalse(shown.get(1).isSelected());
    }
}
