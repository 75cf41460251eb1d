/*
 * Invite data for sharing: an invite code, a nickname, a user picture and two QR code URLs, all
 * mutable through setters.
 */
package com.solvotix.common.component.entity;

public class Qrcode {

    private String inviteCode;
    private String nickName;
    private String qrCodeUrl;
    /**
     * A separate field from qrCodeUrl; neither value is derived from the other here.
     */
    private String shareQrCodeUrl;
    private String userPic;
    /**
     * userid is a long here, while Login and Me hold user ids as ints.
     */
    private long userid;

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getShareQrCodeUrl() {
        return shareQrCodeUrl;
    }

    public void setShareQrCodeUrl(String shareQrCodeUrl) {
        this.shareQrCodeUrl = shareQrCodeUrl;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }
}
