/*
 * Holds a single integer try-chat flag with a getter and a setter.
 */
package com.solvotix.common.component.entity;

public class TryChatFlagRes {

  private int tryChatFlag;

  public int getTryCHatFlag() {
    return tryChatFlag;
  }

  public void setTryCHatFlag(int tryChatFlag) {
    this.tryChatFlag = tryChatFlag;
  }

}
