/*
 * Read-only record of a received gift (id, name, count, image URL), filled only through
 * deserialization since it has no setters.
 */
package com.solvotix.lovebirds.entity;

public class ReceiveGift {

    private int giftId;
    private String giftName;
    private int giftCount;
    private String giftUrl;

    public int getGiftCount() {
        return giftCount;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

}
