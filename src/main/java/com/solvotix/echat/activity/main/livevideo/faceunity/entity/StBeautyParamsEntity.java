/*
 * Describes one beauty adjustment item: its group and id, an integer range from minValue to
 * maxValue, a display name, two picture ids for the normal and selected states, a selection flag
 * and a current value. The range is fixed at construction because it has no setters. All other
 * fields can be changed. mapData, mapMax and reserveMapData convert between a zero-based scale
 * running from 0 to mapMax() and the item's own range.
 */
package com.solvotix.echat.activity.main.livevideo.faceunity.entity;

import com.solvotix.echat.activity.main.livevideo.faceunity.FaceUnityMarker;

public class StBeautyParamsEntity implements FaceUnityMarker {
    private int groupId;

    private int id;

    private int minValue;

    private int maxValue;

    private String name;

    private int pictureId;

    private int pictureSelectedId;

    private boolean isSelected;

    /**
     * Not set by the constructor, so it starts at 0, which may lie outside minValue..maxValue
     * until setCurrentValue is called.
     */
    private int currentValue;

    public StBeautyParamsEntity(int groupId, int id, int minValue, int maxValue, String name, int pictureId, int pictureSelectedId) {
        super();
        this.groupId = groupId;
        this.id = id;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.name = name;
        this.pictureId = pictureId;
        this.pictureSelectedId = pictureSelectedId;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getId() {
        return id;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public String getName() {
        return name;
    }

    public int getPictureId() {
        return pictureId;
    }

    public int getPictureSelectedId() {
        return pictureSelectedId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Shifts a zero-based position into the item's range without clamping; with minValue -50, data
     * 30 gives -20.
     */
    public int mapData(int data) {
        return data + minValue;
    }

    /**
     * Gives the width of the range, so the zero-based scale runs from 0 to this value; min -50 and
     * max 50 give 100.
     */
    public int mapMax() {
        return maxValue - minValue;
    }

    /**
     * Undoes mapData: -20 - (-50) = 30. Out-of-range input is not clamped here either.
     */
    public int reserveMapData(int data) {
        return data - minValue;
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPictureId(int pictureId) {
        this.pictureId = pictureId;
    }

    public void setPictureSelectedId(int pictureSelectedId) {
        this.pictureSelectedId = pictureSelectedId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
