/*
 * Result of a gift record query: the total earned, a count of sending users and a list of per-gift
 * rows, read-only once filled in because there are no setters.
 */
package com.solvotix.common.component.entity;

import java.util.List;

public class LiveGiftRecordEntity {

    private long getIntegral;//获得蜜豆
    private int sendUserCounts;
    /**
     * Null when nothing filled it in, so callers must check before iterating.
     */
    private List<LiveGiftRecordInfo> listResult;

    public long getGetIntegral() {
        return getIntegral;
    }

    public int getSendUserCounts() {
        return sendUserCounts;
    }

    public List<LiveGiftRecordInfo> getListResult() {
        return listResult;
    }

    /**
     * One row: who sent which gift, how many, when and what it added; send_time stays the raw
     * string as received.
     */
    public static class LiveGiftRecordInfo {

        private String send_time;//送礼时间
        private String userPic;//头像地址
        private long userid;//用户id
        private String name;//用户昵称
        private long giftId;//礼物id
        private int counts;//礼物数量
        private long addIntegral;//蜜豆
        private String giftName;//礼物名称

        public long getAddIntegral() {
            return addIntegral;
        }

        public int getCounts() {
            return counts;
        }

        public long getGiftId() {
            return giftId;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getName() {
            return name;
        }

        public String getSend_time() {
            return send_time;
        }

        public String getUserPic() {
            return userPic;
        }

        public long getUserid() {
            return userid;
        }

    }

}
