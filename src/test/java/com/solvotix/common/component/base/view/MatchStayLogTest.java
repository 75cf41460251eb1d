/*
 * Adds MaleMatchVideochatFragment to a bare activity, with camera, audio and storage permissions
 * granted, and reads the /dataLog/quickPairStayLog requests StubServer logged. Once the fragment
 * is shown, the first such request must have type 1. After about 1.1 s of real time the fragment
 * is hidden, and the latest request must have type 2 and a time of at least 1.
 */
package com.solvotix.common.component.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.solvotix.onetonechat.component.MaleMatchVideochatFragment;
import com.solvotix.lovebirds.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.CorePaths;

/**
 * The quick-match lobby's stay log (MatchStatisticsView in its layout): the lobby shown logs its
 * start (type 1), and hidden again logs how many whole seconds it was seen (type 2).
 */
@RunWith(RobolectricTestRunner.class)
public class MatchStayLogTest extends AppTestBase {

    /**
     * Keeps only the stay-log requests, in the order the server logged them, returning each one's
     * params map; requests to other paths are ignored.
     */
    private List<Map<?, ?>> stayLogs() {
        List<Map<?, ?>> out = new ArrayList<>();
        for (Map<String, Object> log : server.paths(CorePaths.class).logs) {
            if ("/dataLog/quickPairStayLog".equals(log.get("path"))) out.add((Map<?, ?>) log.get("params"));
        }
        return out;
    }

    @Test
    public void lobbyLogsItsStartAndTheSecondsItWasSeen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MaleMatchVideochatFragment lobby = new MaleMatchVideochatFragment();
        // commitNow adds the fragment at once; the idle after it runs anything the lobby posted to
        // the main looper, so a log request made that way is in before the check.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lobby).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", String.valueOf(stayLogs().get(0).get("type")));

        // 1100 ms is just past one second, so a count of whole seconds taken from the real clock
        // reaches at least 1.
        Thread.sleep(1100);
        main.getSupportFragmentManager().beginTransaction().hide(lobby).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest entry is used rather than a fixed index, since the type 2 request is the last
        // one logged.
        Map<?, ?> last = stayLogs().get(stayLogs().size() - 1);
        assertEquals("2", String.valueOf(last.get("type")));
        assertTrue(Long.parseLong(String.valueOf(last.get("time"))) >= 1); // whole seconds seen (real clock)
    }
}
