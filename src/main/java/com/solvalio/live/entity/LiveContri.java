package com.solvalio.live.entity;

import java.util.List;

/**
 * Contribution response: the viewer's own rank entry plus the ranking list.
 */
public class LiveContri {

 private RankInfo rankInfo;

 private List<RankInfo> rankList;

 public RankInfo getRankInfo() {
   return rankInfo;
 }

 public List<RankInfo> getRankList() {
  return rankList;
 }

 public void setRankInfo(RankInfo rankInfo) {
  this.rankInfo = rankInfo;
 }

 public void setRankList(List<RankInfo> rankList) {
  this.rankList = rankList;
 }

}
