// Stand-in for NetEase Qiyu customer service SDK (com.qiyukf.unicorn, not served): only the members the project calls.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public String rightAvatar;
    public int titleBarStyle;
    public int titleBackgroundColor;
    public int buttonBackgroundColorList;
    public int msgItemBackgroundRight;
    public int msgBackgroundColor;
    public int textMsgColorRight;
    public int textMsgColorLeft;
}
