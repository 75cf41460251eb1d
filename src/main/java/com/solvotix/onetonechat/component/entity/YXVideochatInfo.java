/*
 * Holds a video chat status and type as ints and turns the type into a display label.
 */
package com.solvotix.onetonechat.component.entity;

public class YXVideochatInfo {
    private int videoStatus;
    private int videoType;

    public int getVideoStatus() {
        return this.videoStatus;
    }

    public int getVideoType() {
        return this.videoType;
    }

    /**
     * Maps videoType to a Chinese label: 1 gives the quick-match label, 2 the ordinary video chat
     * label, 3 the appointment video chat label, 4 the trial chat label, and any other value the
     * unknown-type label.
     */
    public String getVideoTypeString() {
        int videoType = this.videoType;
        if (videoType != 1) {
            if (videoType != 2) {
                if (videoType != 3) {
                    return videoType != 4 ? "未知类型" : "试聊";
                }
                return "约客视频聊";
            }
            return "普通视频聊";
        }
        return "速配";
    }
}
