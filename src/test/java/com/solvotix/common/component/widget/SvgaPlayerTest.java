package com.solvotix.common.component.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.opensource.svgaplayer.SVGADrawable;
import com.solvotix.fxloglib.core.FxLogConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SVGA view plays an animation from the assets (with its dynamic texts and images), sized to
 * the given share of the screen width with the animation's aspect and centred at the given point.
 */
@RunWith(RobolectricTestRunner.class)
public class SvgaPlayerTest {

    @Test
    public void loadsSizesAndPlaysFromAssets() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        FxLogConfig.with(RuntimeEnvironment.getApplication()).logIsLoadLib(false).logIsOpenWriteDisk(false);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SVGAPlayerView player = new SVGAPlayerView(activity);
        activity.setContentView(player, new FrameLayout.LayoutParams(1080, 1920));
        player.setTextPairs("avatar_left;http://127.0.0.1/a.png", "avatar_right;http://127.0.0.1/b.png");
        player.setSpannableKeys("name_left", "name_right");
        player.setSpannableTexts(new SpannableStringBuilder("红方"), new SpannableStringBuilder("蓝方"));

        player.loadSvga("pk_ready.svga", 0.5f, 0.5f, 0.25f, 1);
        long deadline = System.currentTimeMillis() + 5000;
        while (!(player.svgaImageView.getDrawable() instanceof SVGADrawable) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(player.svgaImageView.getDrawable() instanceof SVGADrawable);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) player.svgaImageView.getLayoutParams();
        int width = (int) (screenWidth * 0.5f);
        assertEquals(width, lp.width);
        assertEquals((int) (400 * (screenWidth * 0.5f / 750)), lp.height);
        assertEquals((int) (screenWidth * 0.5f - lp.width / 2.0f), lp.leftMargin, 1);
        assertEquals((int) (screenHeight * 0.25f - lp.height / 2.0f), lp.topMargin, 1);
    }
}
