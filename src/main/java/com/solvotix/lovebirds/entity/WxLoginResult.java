/*
 * Holds an OAuth-style login reply: access and refresh tokens, open id, union id and scope, each
 * returned through a camel-case getter. The nickname is the only field that can be set afterwards.
 */
package com.solvotix.lovebirds.entity;

public class WxLoginResult {

    private String access_token;
    private int expires_in;
    private String refresh_token;
    private String openid;
    private String scope;
    private String unionid;
    private String nickname;

    public String getAccessToken() {
        return access_token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenId() {
        return openid;
    }

    public String getRefreshToken() {
        return refresh_token;
    }

    public String getScope() {
        return scope;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
