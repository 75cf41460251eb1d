/*
 * Plain data holder for one audience member: name, sex and year as ints, avatar URL, user id and
 * level. Each field has a getter and setter with no checks. Unlike Administrator, the id accessors
 * keep the lower-case spelling getUserid and setUserid.
 */
package com.solvalio.live.entity;

public class Audience {

  private String name;
  private int sex;
  private String userPic;
  private long userid;
  private int year;
  private int vLevel;

  public String getName() {
    return name;
  }

  public int getSex() {
    return sex;
  }

  public String getUserPic() {
    return userPic;
  }

  public long getUserid() {
    return userid;
  }

  public int getYear() {
    return year;
  }

  public int getvLevel() {
    return vLevel;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSex(int sex) {
    this.sex = sex;
  }

  public void setUserPic(String userPic) {
    this.userPic = userPic;
  }

  public void setUserid(long userid) {
    this.userid = userid;
  }

  public void setYear(int year) {
    this.year = year;
  }

  public void setvLevel(int vLevel) {
    this.vLevel = vLevel;
  }
}
