/*
 * Holds video pairing settings: a show flag, an online count, a pay time and two text lists that
 * are returned as stored.
 */
package com.solvotix.lovebirds.entity;

import java.util.List;

public class VideoPairInfo {

    private int isShow;
    private int onlineNum;
    private int payTime = 0;
    private List<String> playTitle;
    private List<String> showLayer;

    public int getIsShow() {
        return isShow;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    // 未设置或非正数时默认为 3
    public int getPayTime() {
        // Writes the default back into the field, so after the first call a stored 0 or -5 stays
        // 3.
        if (payTime <= 0) {
            payTime = 3;
        }
        return payTime;
    }

    public List<String> getPlayTitle() {
        return playTitle;
    }

    public List<String> getShowLayer() {
        return showLayer;
    }
}
