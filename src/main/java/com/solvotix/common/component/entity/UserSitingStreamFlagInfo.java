/*
 * Plain mutable holder of three independent strings, all null until set: the stream URL and the
 * tags of the two screens. Nothing here links them, so whoever records a new URL must also set the
 * tag of the screen playing it for a later comparison to mean anything.
 */
package com.solvotix.common.component.entity;

/**
 * Which sit-waiting stream a user's preview last played, and on which screen (profile or chat),
 * so coming back does not restart the same stream.
 */
public class UserSitingStreamFlagInfo {

    private String sitVideoUrl;
    private String userCenterFragmentTag;
    private String messageFragmentTag;

    public String getSitVideoUrl() {
        return sitVideoUrl;
    }

    public void setSitVideoUrl(String sitVideoUrl) {
        this.sitVideoUrl = sitVideoUrl;
    }

    public String getUserCenterFragmentTag() {
        return userCenterFragmentTag;
    }

    public void setUserCenterFragmentTag(String userCenterFragmentTag) {
        this.userCenterFragmentTag = userCenterFragmentTag;
    }

    public String getMessageFragmentTag() {
        return messageFragmentTag;
    }

    public void setMessageFragmentTag(String messageFragmentTag) {
        this.messageFragmentTag = messageFragmentTag;
    }
}
