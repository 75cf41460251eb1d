/*
 * Holds a single read-only focus flag, whose values are given by the field comment.
 */
package com.solvalio.live.entity;

public class LivePkInfoFacous {
  /**
   *  0： 未关注
   *  1：已关注
   */
  private int isFocus;

  public int getIsFocus() {
    return isFocus;
  }
}
