/*
 * Runs one device-info collection under Robolectric and checks three outcomes. The latch passed in
 * ends at zero, the static callback on FMAgent receives a non-null report, and FMAgent's status
 * reads STATUS_COLLECTING afterwards.
 */
package cn.zenbedex.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import cn.zenbedex.android.shell.FMAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;

/**
 * Device-info collector, Java side: a collection with no stored profile on the SDK stand-ins ends at
 * once, releases the caller's latch and hands its report to the registered callback.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoCollectorTest {

    @After
    public void noCallback() {
        // The callback is a static field, so it is cleared after each test to keep one test's
        // lambda from receiving another test's reports.
        FMAgent.mfmCallBack = null;
    }

    @Test
    public void reportsToTheCallbackAndReleasesTheLatch() {
        // A one-slot array is used because a lambda cannot assign a local variable.
        String[] report = new String[1];
        FMAgent.mfmCallBack = r -> report[0] = r;
        CountDownLatch latch = new CountDownLatch(1);

        new DeviceInfoCollector().collect(RuntimeEnvironment.getApplication(), FMAgent.ENV_PRODUCTION, "partner", false,
                null, null, null, false, false, latch, null, 0, "", "", false);

        assertEquals(0, latch.getCount());
        assertNotNull(report[0]);
        assertEquals(FMAgent.STATUS_COLLECTING, FMAgent.mStatus);
    }
}
