/*
 * Holds one report option: its description text and numeric type id.
 */
package com.solvotix.lovebirds.entity;

public class Report {

    private String desc;
    private int typeId;

    public String getDesc() {
        return desc;
    }

    public int getTypeId() {
        return typeId;
    }

}
