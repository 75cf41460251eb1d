/*
 * Holds one leaderboard: its type, a bottom picture setting, and the ranked entries.
 */
package com.solvotix.lovebirds.entity;

import java.util.List;

public class RankListInfo {

    private String bottomPicType;//底线图片
    private int rankType;//榜单类型 1月新星榜 2 月收益榜
    //不同的用户头像结构不同
    private List<List<RankListBean>> rankList;

    public String getBottomPicType() {
        return bottomPicType;
    }

    public List<List<RankListBean>> getRankList() {
        return rankList;
    }

    public int getRankType() {
        return rankType;
    }

    public void setBottomPicType(String bottomPicType) {
        this.bottomPicType = bottomPicType;
    }

    public void setRankList(List<List<RankListBean>> rankList) {
        this.rankList = rankList;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }


    /**
     * Read-only entry filled by deserialization. With no SerializedName, the JSON key must be
     * userid in lower case.
     */
    public static class RankListBean {
        private long userid;
        private String userPic;

        public String getUserPic() {
            return userPic;
        }

        public long getUserid() {
            return userid;
        }


    }


}
