/*
 * One page of audience results: the member list plus a total count, with plain accessors.
 */
package com.solvalio.live.entity;

import java.util.List;

public class AudienceListRes {

  private int totalCount;
  /**
   * Null until it is set.
   */
  private List<Audience> listResult;

  public List<Audience> getListResult() {
    return listResult;
  }

  public int getTotalCount() {
    return totalCount;
  }

  public void setListResult(List<Audience> listResult) {
    this.listResult = listResult;
  }

  public void setTotalCount(int totalCount) {
    this.totalCount = totalCount;
  }

}
