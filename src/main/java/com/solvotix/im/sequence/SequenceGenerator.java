/*
 * Hands out increasing sequence numbers from one shared instance. The next value is saved under
 * nowSn in the im_login_config store, so numbering carries on from the stored value after a
 * restart.
 */
package com.solvotix.im.sequence;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.sp.SpConfigManager;

public class SequenceGenerator {
    private SpConfigManager spConfig;
    private static SequenceGenerator instance;
    private long sequence = -1;

    private SequenceGenerator() {
        spConfig = SpConfigManager.getSpConfigManager(Utils.getApp(),"im_login_config");
    }

    private void saveSequence(long seq) {
        sequence = seq;
        spConfig.putLong("nowSn",seq);
    }

    static SequenceGenerator getInstance() {
        if (instance == null) {
            synchronized (SequenceGenerator.class) {
                if(instance == null) {
                    instance = new SequenceGenerator();
                }
            }
        }
        return instance;
    }

    /**
     * Loads lazily, with -1 meaning not yet read. With nothing stored, the first call returns
     * 10000 and saves 10001. Later calls skip reading storage.
     */
    public synchronized long nextSequence() {
        if (sequence < 0) {
            sequence = spConfig.getLong("nowSn",10000L);
        }
        long value = sequence++;

        saveSequence(sequence);

        return value;
    }
}
