/*
 * Read-only quick-pairing setup data: an alert message, an int flag for whether to show it, and
 * introduction text.
 */
package com.solvotix.onetonechat.component.entity;

public class QuickPairInitInfo {
    private String alertTipMsg;
    private String introduceText;
    private int isAlertTip;

    public String getAlertTipMsg() {
        return this.alertTipMsg;
    }

    public String getIntroduceText() {
        return this.introduceText;
    }

    public int getIsAlertTip() {
        return this.isAlertTip;
    }
}
