/*
 * Two read-only counters held as long and filled by deserialization, with no setters.
 */
package com.solvotix.common.component.entity;

/**
 * The user's balances (/wealth/getMyWealth).
 */
public class Wealth {

    private long energyCounts;
    private long integralCounts;

    public long getEnergyCounts() {
        return energyCounts;
    }

    public long getIntegralCounts() {
        return integralCounts;
    }
}
