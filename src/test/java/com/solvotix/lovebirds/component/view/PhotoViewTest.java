/*
 * Puts a PhotoView in a bare activity and points it at a picture on the stub server. After idling
 * the main looper, it checks the fetched bitmap, the picture's width, the background image, and
 * that no downloaded file is left in the files directory. The test runs under TestAppHolder, so
 * the application skips the forced restart.
 */
package com.solvotix.lovebirds.component.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.solvotix.lovebirds.AppTestBase;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** PhotoView: the picture is downloaded from its URL, shown at screen width over a blurred copy, and the download is removed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.solvotix.lovebirds.TestAppHolder.class)
public class PhotoViewTest extends AppTestBase {

    @Test
    public void downloadsShowsAndBlurs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoView view = new PhotoView(activity);
        activity.setContentView(view);
        // The URL is built on the stub server's base, and its file name, photo_1.png, is the one
        // checked for absence at the end.
        view.setSrc(server.url() + "/static/photo_1.png");
        shadowOf(Looper.getMainLooper()).idle();

        ImageView image = view.findViewById(com.solvotix.logger.R.id.iv);
        // The cast fails if the picture view holds anything other than a BitmapDrawable, and the
        // bitmap must not be null.
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
        // The layout width is set to the full screen width that ScreenUtils reports.
        assertEquals(ScreenUtils.getScreenWidth(), image.getLayoutParams().width);
        // The iv_root background view must also have a drawable.
        assertNotNull(((ImageView) view.findViewById(R.id.iv_root)).getDrawable());
        // The downloaded file in the files directory must be gone once the picture is shown.
        assertFalse(new File(activity.getFilesDir(), "photo_1.png").exists());
    }
}
