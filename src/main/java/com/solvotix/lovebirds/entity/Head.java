/*
 * Read-only pair of a head image URL and its picture id, filled by deserialization.
 */
package com.solvotix.lovebirds.entity;

public class Head {

    private String headImage;
    private int picId;

    public String getHeadImage() {
        return headImage;
    }

    public int getPicId() {
        return picId;
    }
}
