/*
 * Read-only user search hit: a nickname, a user id as a long and a picture string, all filled in
 * from outside.
 */
package com.solvotix.common.component.entity;

public class SearchUserInfo {

    private String nickName;
    private long userId;
    private String userPic;

    public String getNickName() {
        return nickName;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserPic() {
        return userPic;
    }
}
