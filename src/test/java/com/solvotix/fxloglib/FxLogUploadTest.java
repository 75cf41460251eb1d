package com.solvotix.fxloglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.fxloglib.core.FxLogConfig;
import com.solvotix.logger.VideoChatLogInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.CommonPaths;
import stubserver.StubServer;

/**
 * FxLog: an error-level line (here a video-chat log record) is uploaded at once to the log URL;
 * lines below the immediate level stay local.
 */
@RunWith(RobolectricTestRunner.class)
public class FxLogUploadTest {

    @Test
    public void errorLinesAreUploaded() throws Exception {
        StubServer server = StubServer.start();
        server.reset();
        CommonPaths paths = server.paths(CommonPaths.class);
        FxLogConfig.with(RuntimeEnvironment.getApplication()).logIsLoadLib(false).logIsOpenWriteDisk(false)
                .logImmediatelyLevel(FxLogConfig.LEVEL_ERROR).logUpLoadBaseUrl(server.url() + "/log/immediate");

        FxLog.logW("videochat", "a warning stays local");
        String record = new VideoChatLogInfo().setCallUid(11).setAnswerUid(22).setProcess("hangup").setInfo("timeout").toString();
        FxLog.logE("videochat", "CallError", record);

        long deadline = System.currentTimeMillis() + 5000;
        while (paths.logs.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(1, paths.logs.size());
        JSONObject line = new JSONObject(paths.logs.get(0));
        assertEquals("videochat", line.getString("tag"));
        assertTrue(line.toString().contains("hangup"));
    }
}
