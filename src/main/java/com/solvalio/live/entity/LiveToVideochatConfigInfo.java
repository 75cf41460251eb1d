/*
 * Holds a read-only invite flag and level for the video-chat configuration.
 */
package com.solvalio.live.entity;

public class LiveToVideochatConfigInfo {
  private int inviteFlag;
  private int vLevel;

  public int getInviteFlag() {
    return inviteFlag;
  }

  public int getvLevel() {
    return vLevel;
  }
}
