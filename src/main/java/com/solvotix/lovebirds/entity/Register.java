/*
 * Holds a registration reply with a phone code and user id, where only an isRegister value of 1
 * counts as registered.
 */
package com.solvotix.lovebirds.entity;

public class Register {

    private int isRegister;
    private String phonecode;
    private long userid;

    public String getPhoneCode() {
        return phonecode;
    }

    public long getUserid() {
        return userid;
    }

    public boolean isRegister() {
        return isRegister == 1;
    }
}
