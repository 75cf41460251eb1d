/*
 * Holds shared string key constants, currently only the time-difference key.
 */
package com.solvotix.common.component.util;

public class Key {

    /**
     * 时间差
     */
    public static final String TIME_DIFFERENCE = "time_difference";

}
