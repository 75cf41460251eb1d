/*
 * Holds a record set: two energy totals, a total record count and a list of per-record entries of
 * the inner GiftIndianaItemDes class. Every member is a plain getter or setter with no checks.
 * listResult stays null until it is set.
 */
package com.solvotix.common.component.entity;

import java.util.List;

public class GiftIndianaDes {
    private long giveEnergy;
    /**
     * totalCount is set separately from listResult, and nothing here keeps it equal to
     * listResult.size(); read it as the overall record count, not the list length.
     */
    private List<GiftIndianaItemDes> listResult;
    private long rewardEnergy;
    private int totalCount;    //总记录数

    public long getGiveEnergy() {
        return giveEnergy;
    }

    public List<GiftIndianaItemDes> getListResult() {
        return listResult;
    }

    public long getRewardEnergy() {
        return rewardEnergy;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setGiveEnergy(long giveEnergy) {
        this.giveEnergy = giveEnergy;
    }

    public void setListResult(List<GiftIndianaItemDes> listResult) {
        this.listResult = listResult;
    }

    public void setRewardEnergy(long rewardEnergy) {
        this.rewardEnergy = rewardEnergy;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing GiftIndianaDes, as in new
     * GiftIndianaDes().new GiftIndianaItemDes().
     */
    public class GiftIndianaItemDes {
        private long billingid;
        /**
         * createtime and giftenergy are kept as String while the other amounts are long; no
         * conversion between them happens here.
         */
        private String createtime;
        private long energy;
        private String giftenergy;
        private String gifturl;
        private long giveenergy;
        /**
         * lotterytype is a raw int whose meaning is left to the code that reads it.
         */
        private int lotterytype;
        private long rewardenergy;

        public long getBillingid() {
            return billingid;
        }

        public String getCreatetime() {
            return createtime;
        }

        public long getEnergy() {
            return energy;
        }

        public String getGiftenergy() {
            return giftenergy;
        }

        public String getGifturl() {
            return gifturl;
        }

        public long getGiveenergy() {
            return giveenergy;
        }

        public int getLotterytype() {
            return lotterytype;
        }

        public long getRewardenergy() {
            return rewardenergy;
        }

        public void setBillingid(long billingid) {
            this.billingid = billingid;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setEnergy(long energy) {
            this.energy = energy;
        }

        public void setGiftenergy(String giftenergy) {
            this.giftenergy = giftenergy;
        }

        public void setGifturl(String gifturl) {
            this.gifturl = gifturl;
        }

        public void setGiveenergy(long giveenergy) {
            this.giveenergy = giveenergy;
        }

        public void setLotterytype(int lotterytype) {
            this.lotterytype = lotterytype;
        }

        public void setRewardenergy(long rewardenergy) {
            this.rewardenergy = rewardenergy;
        }
    }
}
