/*
 * Holds one contributor's user id and picture, exposed through getters only.
 */
package com.solvalio.live.pk.entity;

public class PkContribInfo {
    private long userId;

    private String userPic;

    public long getUserId() {
        return userId;
    }

    public String getUserPic() {
        return userPic;
    }
}
