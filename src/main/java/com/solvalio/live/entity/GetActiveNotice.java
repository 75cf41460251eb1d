/*
 * Notice data for an activity: a current flag, a ranking page address and a nested charm-user
 * record holding alert text, a distance value, a rank and a user id. Every field has a plain
 * getter and setter.
 */
package com.solvalio.live.entity;

public class GetActiveNotice {
 private CharmUserInfo charmUserInfo;
 private int currentFlag;
 private String rankUrl;//排行页面地址

 public CharmUserInfo getCharmUserInfo() {
  return charmUserInfo;
 }

 public int getCurrentFlag() {
  return currentFlag;
 }

 public String getRankUrl() {
  return rankUrl;
 }

 public void setCharmUserInfo(CharmUserInfo charmUserInfo) {
  this.charmUserInfo = charmUserInfo;
 }

 public void setCurrentFlag(int currentFlag) {
  this.currentFlag = currentFlag;
 }

 public void setRankUrl(String rankUrl) {
  this.rankUrl = rankUrl;
 }

 /**
  * Declared as a non-static inner class, so each instance belongs to an enclosing GetActiveNotice.
  * Its fields are declared after its accessors.
  */
 public class CharmUserInfo{

  public String getAlertText() {
   return alertText;
  }

  public void setAlertText(String alertText) {
   this.alertText = alertText;
  }

  public long getDistanceValue() {
   return distanceValue;
  }

  public void setDistanceValue(long distanceValue) {
   this.distanceValue = distanceValue;
  }

  public int getRank() {
   return rank;
  }

  public void setRank(int rank) {
   this.rank = rank;
  }

  public long getUserid() {
   return userid;
  }

  public void setUserid(long userid) {
   this.userid = userid;
  }

  private String alertText;
  /**
   * Stored as a long while rank is an int.
   */
  private long distanceValue;
  private int rank;
  private long userid;

 }
}
