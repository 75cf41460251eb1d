/*
 * Checks the order and pacing of gift banners on the main screen. Two custom NIM messages are sent
 * from the stub, and the test polls the first child of the activity's content view. Banners appear
 * there as DanmuGiftLayout children, and the running strip is a DanmuGiftSurfaceView found by tag
 * in the same container.
 */
package com.solvotix.common.component.gift.danmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.component_common.R;
import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.Db;

/**
 * The gift banner over the top screen: on the main screen (live tab) the gifts the server announces
 * over NIM (518) show as banners with their text, one at a time in the order they came, each
 * running across the screen before the next.
 */
@RunWith(RobolectricTestRunner.class)
public class DanmuBannerTest extends AppTestBase {

    @Test
    public void giftsShowOneAfterTheOtherOverTheMainScreen() throws Exception {
        MainActivity main = openMain();
        ViewGroup container = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);

        for (String gift : new String[]{"玫瑰", "跑车"}) {
            // Each message is type 5, code 518, and carries the sender's picture URL, the banner
            // text in desc and a duration of 2000.
            server.nim().sendCustom(me.userId, 5, 518, Db.map("userpic", server.url() + "/static/a.png",
                    "desc", other.nickName + " 送出 " + gift, "duration", 2000));
        }
        assertTrue(server.nim().awaitDelivered(me.userId, 5000));

        List<String> shown = new ArrayList<>();
        int most = 0;
        // Runs at most 200 rounds, each 10 ms of real time plus 100 ms of looper time, so up to 20
        // s of banner time; it stops once both texts were seen and no banner is left. A text is
        // recorded only when the front banner differs from the last one recorded, so a banner
        // visible for many rounds counts once. The variable most keeps the largest number of
        // banners present together, which must be 1.
        for (int i = 0; i < 200 && !(shown.size() == 2 && banners(container).isEmpty()); i++) {
            // Glide loads the sender's picture off the main thread
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            List<String> now = banners(container);
            most = Math.max(most, now.size());
            if (!now.isEmpty() && (shown.isEmpty() || !shown.get(shown.size() - 1).equals(now.get(0)))) {
                shown.add(now.get(0));
            }
        }
        assertEquals(List.of("other 送出 玫瑰", "other 送出 跑车"), shown);
        assertEquals(1, most);
        DanmuGiftSurfaceView runner = (DanmuGiftSurfaceView) container.findViewWithTag(DanmuGiftSurfaceView.class.getSimpleName());
        assertNotNull(runner);
        // A positive measured height shows the running view was laid out inside the container.
        assertTrue(runner.getMeasuredHeight() > 0);
    }

    /** Texts of the banners being prepared in the container. */
    private static List<String> banners(ViewGroup container) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            // Only DanmuGiftLayout children count; other children of the container are skipped,
            // and each banner's text is read from its tv view.
            if (container.getChildAt(i) instanceof DanmuGiftLayout) {
                out.add(((TextView) container.getChildAt(i).findViewById(R.id.tv)).getText().toString());
            }
        }
        return out;
    }
}
