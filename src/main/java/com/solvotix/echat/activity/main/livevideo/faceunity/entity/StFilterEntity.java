/*
 * Pairs a filter name with an integer value. Both can be changed through setters, and nothing
 * limits the value's range or checks the name for null.
 */
package com.solvotix.echat.activity.main.livevideo.faceunity.entity;

public class StFilterEntity {
    private String filterName;
    private int value;

    public StFilterEntity(String filterName, int value) {
        this.filterName = filterName;
        this.value = value;
    }

    public String getFilterName() {
        return filterName;
    }

    public int getValue() {
        return value;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
