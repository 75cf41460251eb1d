/*
 * Plain data holder for one administrator: nickname, user id, avatar URL and level, with a getter
 * and setter for each. The field userid is exposed through getUserId and setUserId.
 */
package com.solvalio.live.entity;

public class Administrator {

  private String nickName;
  private long userid;
  private String userPic;
  private int vLevel;

  public String getNickName() {
    return nickName;
  }

  public long getUserId() {
    return userid;
  }

  public String getUserPic() {
    return userPic;
  }

  public int getvLevel() {
    return vLevel;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public void setUserId(long userid) {
    this.userid = userid;
  }

  public void setUserPic(String userPic) {
    this.userPic = userPic;
  }

  public void setvLevel(int vLevel) {
    this.vLevel = vLevel;
  }
}
