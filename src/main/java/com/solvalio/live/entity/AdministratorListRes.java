/*
 * One page of administrator results: the entry list plus two counts, setTableCount and totalCount,
 * each with a plain getter and setter.
 */
package com.solvalio.live.entity;

import java.util.List;

public class AdministratorListRes {

  private int setTableCount;
  private int totalCount;
  /**
   * Null until it is set; nothing here supplies an empty default.
   */
  private List<Administrator> listResult;

  public List<Administrator> getListResult() {
    return listResult;
  }

  public int getSetTableCount() {
    return setTableCount;
  }

  public int getTotalCount() {
    return totalCount;
  }

  public void setListResult(List<Administrator> listResult) {
    this.listResult = listResult;
  }

  public void setSetTableCount(int setTableCount) {
    this.setTableCount = setTableCount;
  }

  public void setTotalCount(int totalCount) {
    this.totalCount = totalCount;
  }

}
