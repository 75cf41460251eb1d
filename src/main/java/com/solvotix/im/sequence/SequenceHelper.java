package com.solvotix.im.sequence;

/**
 * Static entry point to the shared SequenceGenerator and to the long-packing helper.
 */
public class SequenceHelper {

    public static SequenceGenerator getGenerator() {
        return SequenceGenerator.getInstance();
    }

    /**
     * Packs the low 32 bits of {@code a} into the high half and the low 32 bits of {@code b} into the low half.
     */
    public static long packLongs(long a, long b) {
        a = a << 32;
        long result;
        // The mask keeps only the shifted-in high half, e.g. a=1, b=2 gives 0x0000000100000002.
        result = a & 0xffffffff00000000L;
        result = (result | (b & 0x00000000ffffffffL));
        return result;
    }
}
