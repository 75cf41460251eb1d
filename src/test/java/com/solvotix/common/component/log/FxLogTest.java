/*
 * Configures FxLog as the app does, calls each level once, then reads Robolectric's captured
 * logcat. Only printLogE's line is asserted; the other calls just have to return without throwing.
 */
package com.solvotix.common.component.log;

import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.fxloglib.core.FxLogConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * FxLog with the Application's set-up (AppHolder: no xlog library, no disk writes) before login:
 * every level logs without failing, and in debug the console lines reach logcat with their tag.
 * (The upload URL of error logs is set nowhere in the app, so nothing leaves the device.)
 */
@RunWith(RobolectricTestRunner.class)
public class FxLogTest {

    @Test
    public void logsBeforeLoginWithTheAppSetUp() {
        FxLogConfig.with(RuntimeEnvironment.getApplication()).logIsLoadLib(false).logIsOpenWriteDisk(false)
                .logIsDebug(true);
        FxLog.logD("fxlog-test", "debug line");
        FxLog.logW("fxlog-test", "warn line");
        FxLog.logE("fxlog-test", "IllegalStateException", "error line");
        FxLog.logF("fxlog-test", "IllegalStateException", "fatal line");
        FxLog.printLogE("fxlog-test", "console line");

        boolean seen = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("fxlog-test")) {
            // Any entry under the tag at ERROR level with exactly the console text sets seen. Once
            // true it stays true across the remaining entries, so the order of entries does not
            // matter.
            seen |= item.type == Log.ERROR && item.msg.equals("console line");
        }
        assertTrue(seen);
    }
}
