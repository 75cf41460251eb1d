/*
 * Checks the IM sequence generator: two calls in a row differ by exactly one and start at 10000 or
 * above. The next value is stored as nowSn in the im_login_config preferences. packLongs puts the
 * user id in the high 32 bits and the sequence in the low 32.
 */
package com.solvotix.im;

import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.sp.SpConfigManager;
import com.solvotix.im.sequence.SequenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** IM sequence numbers: from 10000 on, one per message, kept across restarts; a message id packs user and number. */
@RunWith(RobolectricTestRunner.class)
public class SequenceNumbersTest {

    @Test
    public void countsFromTenThousandAndPacksTheMessageId() {
        long first = SequenceHelper.getGenerator().nextSequence();
        long second = SequenceHelper.getGenerator().nextSequence();
        assertTrue(first >= 10000);
        assertEquals(first + 1, second);
        // The stored value is the next one to hand out, so after handing out second it already
        // holds second + 1.
        assertEquals(second + 1, SpConfigManager.getSpConfigManager(Utils.getApp(), "im_login_config").getLong("nowSn"));

        long msgId = SequenceHelper.packLongs(7001, second);
        // For example, with second = 10001 the id is 7001 shifted left by 32 plus 10001: the
        // unsigned shift gives back 7001 and the low mask gives back 10001.
        assertEquals(7001, msgId >>> 32);
        assertEquals(second, msgId & 0xffffffffL);
    }
}
