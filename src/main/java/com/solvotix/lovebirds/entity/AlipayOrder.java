/*
 * Read-only holder for an Alipay order reply (energy, money text, order id, order info). It has no
 * setters, so only reflection-based deserialization can fill it.
 */
package com.solvotix.lovebirds.entity;

public class AlipayOrder {

    private int energy;
    private String money;
    private String orderId;
    private String orderinfo;

    public int getEnergy() {
        return energy;
    }

    public String getMoney() {
        return money;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderinfo() {
        return orderinfo;
    }
}
