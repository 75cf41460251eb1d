/*
 * Drives SVGAPlayerView.loadSvga on an asset file and inspects what reached the SVGA library. The
 * drawable's dynamic entity is read by reflection to check the image URL map and the text layouts.
 * The image view's layout params are checked against the size and position derived from the
 * arguments. The two 0.5f values set the width share and the horizontal centre, and 0.25f sets the
 * vertical centre. Loading completes asynchronously, so the test polls the main looper until the
 * drawable appears.
 */
package com.solvotix.common.component.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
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

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The SVGA view plays an animation from the assets with its dynamic images ("key;url" pairs) and
 * texts, sized to the given share of the screen width with the animation's aspect and centred at the
 * given point. (Its callers, the PK panels' showPkNames, are called nowhere in the app.)
 */
@RunWith(RobolectricTestRunner.class)
public class SvgaPlayerTest {

    /** The SVGA library keeps the dynamic entity to itself (no getters): read what the app handed it. */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField searches only the runtime class itself, not its superclasses, so the
        // field must be declared there.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void loadsSizesAndPlaysFromAssets() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        FxLogConfig.with(RuntimeEnvironment.getApplication()).logIsLoadLib(false).logIsOpenWriteDisk(false);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SVGAPlayerView player = new SVGAPlayerView(activity);
        // These 1080x1920 params size only the player. The expected sizes below come from the
        // display metrics instead.
        activity.setContentView(player, new FrameLayout.LayoutParams(1080, 1920));
        // Each "key;url" string is split at the semicolon into a map key and a URL, as the map
        // assertion below shows.
        player.setTextPairs("avatar_left;http://127.0.0.1/a.png", "avatar_right;http://127.0.0.1/b.png");
        // Keys and texts pair up by position, so name_left gets the first text and name_right the
        // second.
        player.setSpannableKeys("name_left", "name_right");
        player.setSpannableTexts(new SpannableStringBuilder("红方"), new SpannableStringBuilder("蓝方"));

        player.loadSvga("pk_ready.svga", 0.5f, 0.5f, 0.25f, 1);
        // A 5 s wall-clock deadline. Sleeping lets the background loading run, and idling delivers
        // the results it posts.
        long deadline = System.currentTimeMillis() + 5000;
        while (!(player.svgaImageView.getDrawable() instanceof SVGADrawable) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked again after the loop, so a timeout fails here rather than with a cast error
        // later.
        assertTrue(player.svgaImageView.getDrawable() instanceof SVGADrawable);
        // the dynamic entity handed to the player: each "key;url" pair as a picture, each name as a text layout
        Object dynamic = field(player.svgaImageView.getDrawable(), "dynamicItem");
        assertEquals(Map.of("avatar_left", "http://127.0.0.1/a.png", "avatar_right", "http://127.0.0.1/b.png"),
                field(dynamic, "dynamicImageUrls"));
        Map<?, ?> texts = (Map<?, ?>) field(dynamic, "dynamicStaticLayoutText");
        assertEquals("红方", ((StaticLayout) texts.get("name_left")).getText().toString());
        assertEquals("蓝方", ((StaticLayout) texts.get("name_right")).getText().toString());
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) player.svgaImageView.getLayoutParams();
        int width = (int) (screenWidth * 0.5f);
        assertEquals(width, lp.width);
        // The height keeps a 400-by-750 aspect. For example, a 320-pixel-wide screen gives a width
        // of 160 and a height of (int) (400 * 160 / 750) = 85.
        assertEquals((int) (400 * (screenWidth * 0.5f / 750)), lp.height);
        // A delta of 1 absorbs rounding differences between the view's integer maths and the float
        // maths here.
        assertEquals((int) (screenWidth * 0.5f - lp.width / 2.0f), lp.leftMargin, 1);
        assertEquals((int) (screenHeight * 0.25f - lp.height / 2.0f), lp.topMargin, 1);
    }
}
