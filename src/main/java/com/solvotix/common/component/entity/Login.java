/*
 * Login response data: session and token strings, the user's id and sex, default navigation
 * indices, a logout flag and message, and a bind-phone flag.
 */
package com.solvotix.common.component.entity;

public class Login {

    private int defaultNav;
    private int defaultSecondNav;
    private int isLogOut;
    private String logOutMsg;
    private String loginToken;
    private int needBindPhone;
    private String sessionKey;
    private int sex;
    private int userid;
    private String yxAccount;
    private String yxLoginToken;

    public int getDefaultNav() {
        return defaultNav;
    }

    public int getDefaultSecondNav() {
        return defaultSecondNav;
    }

    public int getIsLogOut() {
        return isLogOut;
    }

    public String getLogOutMsg() {
        return logOutMsg;
    }

    public String getLoginToken() {
        return loginToken;
    }

    /**
     * Only the value 1 counts as true; 0 or any other value means no phone binding is needed.
     */
    public boolean isNeedBindPhone() {
        return needBindPhone ==1;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public int getSex() {
        return sex;
    }

    /**
     * The field is named userid but exposed as getUserId.
     */
    public int getUserId() {
        return userid;
    }

    public String getYxAccount() {
        return yxAccount;
    }

    public String getYxLoginToken() {
        return yxLoginToken;
    }

    /**
     * isLogOut and logOutMsg are the only writable fields, so they can change after the object is
     * filled in.
     */
    public void setIsLogOut(int isLogOut) {
        this.isLogOut = isLogOut;
    }

    public void setLogOutMsg(String logOutMsg) {
        this.logOutMsg = logOutMsg;
    }
}
