/*
 * Holds the login and register tokens returned for a user together with that user's id, and has no
 * setters.
 */
package com.solvotix.lovebirds.entity;

public class Token {

    private String loginToken;
    private String registerToken;
    private long userid;

    public String getLoginToken() {
        return loginToken;
    }

    public String getRegisterToken() {
        return registerToken;
    }

    public long getUserid() {
        return userid;
    }
}
