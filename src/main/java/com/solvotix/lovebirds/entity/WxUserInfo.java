/*
 * Holds the openid, nickname and unionid fields; only the nickname has a getter.
 */
package com.solvotix.lovebirds.entity;

/**
 * WeChat's sns/userinfo answer; the app reads the nickname.
 */
public class WxUserInfo {
    private String openid;
    private String nickname;
    private String unionid;

    public String getNickname() {
        return nickname;
    }
}
