/*
 * Holds one sign-in's answer. Every field is final except the union id, which is set after
 * construction.
 */
package com.solvotix.third.auth;

/**
 * A third-party sign-in's answer: the account's open id, its token (for WeChat the auth code),
 * nickname and e-mail, and the WeChat union id.
 */
public class SocialLoginResult {
    private final String openId;
    /**
     * Read by both getAccessToken and getCode: one value under two names.
     */
    private final String accessToken;
    private final String nickname;
    private final String email;
    private String unionId;

    /**
     * The three-argument form leaves email null, so getEmail then returns null.
     */
    public SocialLoginResult(String openId, String accessToken, String nickname) {
        this(openId, accessToken, nickname, null);
    }

    public SocialLoginResult(String openId, String accessToken, String nickname, String email) {
        this.openId = openId;
        this.accessToken = accessToken;
        this.nickname = nickname;
        this.email = email;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** WeChat's auth code, carried in the token slot. */
    public String getCode() {
        return accessToken;
    }

    public String getNickname() {
        return nickname;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Null until setUnionId is called.
     */
    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
