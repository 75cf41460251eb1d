/*
 * One recharge option: the currency amount, a description read from the descr key, a label, and
 * the money amount, all filled by Gson.
 */
package com.solvotix.lovebirds.entity;

import com.google.gson.annotations.SerializedName;

public class RechargeMoney {

    /**
     * currency : 25
     * descr  : 微信支付
     * label  : 5
     * money  : 5
     */

    private int currency;
    @SerializedName("descr")
    private String desc;
    private String label;
    /**
     * Stored as a double, so fractional amounts such as 0.5 are kept.
     */
    private double money;

    public int getCurrency() {
        return currency;
    }

    public String getDesc() {
        return desc;
    }

    public String getLabel() {
        return label;
    }

    public double getMoney() {
        return money;
    }

}
