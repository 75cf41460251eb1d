/*
 * Saves two steps of one call through VideoChatLogHelper, reads the per-session file back as JSON
 * lines, then uploads it. The I/O scheduler is swapped for a trampoline so the saves run on the
 * calling thread. tearDown resets RxJava's plugins so that swap does not reach other tests.
 */
package com.solvotix.common.component.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.fxloglib.core.FxLogConfig;
import com.solvotix.logger.VideoChatLogInfo;
import com.solvotix.onetonechat.core.VideoChatLogHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * VideoChatLogInfo logging: each step of a call is kept in the call's log file (JSON, time on the
 * server's clock through "time_difference"); at the call's end the file is handed to FxLog and
 * removed.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoChatLogTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void stepsKeptPerCallThenHandedOn() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        FxLogConfig.with(RuntimeEnvironment.getApplication()).logIsLoadLib(false).logIsOpenWriteDisk(false);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // A stored time_difference of 5 must move each logged time forward by at least 5000 ms.
        // For example, with before = 1000, the first line's time must be at least 6000.
        Preferences.setValue("time_difference", 5L);
        long before = System.currentTimeMillis();

        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(before).setCallUid(11).setAnswerUid(22)
                .setSessionID(9001).setProcess("create room").setInfo("start"));
        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(before).setCallUid(11).setAnswerUid(22)
                .setSessionID(9001).setProcess("hang up").setInfo("end"));
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "videochat_log/9001");
        String[] lines = new String[0];
        // Polls for up to 100 × 20 ms until the file named by the session id under
        // filesDir/videochat_log holds two lines. Lines are separated by CRLF and come in the
        // order saved.
        for (int i = 0; i < 100 && lines.length < 2; i++) {
            Thread.sleep(20);
            if (file.isFile()) lines = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).split("\r\n");
        }
        assertEquals(2, lines.length);
        JSONObject first = new JSONObject(lines[0]);
        assertEquals("create room", first.getString("process"));
        assertEquals(9001, first.getLong("sessionID"));
        assertEquals(22, first.getLong("answerUid"));
        assertTrue(first.getLong("time") >= before + 5000);
        assertEquals("hang up", new JSONObject(lines[1]).getString("process"));

        // Uploading takes the session id as a string, and the call's file must be gone afterwards.
        VideoChatLogHelper.uploadLog("9001");
        assertFalse(file.exists());
    }
}
