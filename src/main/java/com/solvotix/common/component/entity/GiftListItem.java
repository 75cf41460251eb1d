/*
 * Describes one gift entry: its name, description, picture and label urls, energy cost, group and
 * label settings, and a local selection flag. Most flags are ints, not booleans, so their meaning
 * depends on the values the reading code compares them against. Only isSelect is a boolean. Every
 * accessor stores or returns its field unchanged, and toString lists most fields for logging.
 */
package com.solvotix.common.component.entity;

public class GiftListItem {
    private String descr;
    private int enable;
    /**
     * Field names mix snake_case and camelCase, and each accessor keeps its field's exact name, as
     * in getEnergy_consume and setPic_url.
     */
    private long energy_consume;
    /**
     * This field's own name begins with get, so its accessors are getGetGiftCount and
     * setGetGiftCount.
     */
    private int getGiftCount;
    private int giftGroupId;
    private int gift_amount;
    private int giftid;
    private String giftname;
    private int gifttype;
    /**
     * groupBlushCounts is a String while isGroupBlush is an int; nothing here parses or checks the
     * string.
     */
    private String groupBlushCounts;
    private int isGroupBlush;
    private int isLabel;
    private int iscontinuity;
    private int isMaster;
    /**
     * The getter is isSelect() and the setter setSelect(boolean). Bean-style tools that derive
     * property names from accessors therefore see a property named select, not isSelect.
     */
    private boolean isSelect;
    private int isnew;
    private String labelPic;
    private int lotterytype;
    private String pic_url;

    /**
     * type is a separate int from gifttype and lotterytype; nothing here links their values.
     */
    private int type;

    public String getDescr() {
        return descr;
    }

    public int getEnable() {
        return enable;
    }

    public long getEnergy_consume() {
        return energy_consume;
    }

    public int getGetGiftCount() {
        return getGiftCount;
    }

    public int getGift_amount() {
        return gift_amount;
    }

    public int getGiftGroupId() {
        return giftGroupId;
    }

    public int getGiftid() {
        return giftid;
    }

    public String getGiftname() {
        return giftname;
    }

    public int getGifttype() {
        return gifttype;
    }

    public String getGroupBlushCounts() {
        return groupBlushCounts;
    }

    public int getIsGroupBlush() {
        return isGroupBlush;
    }

    public int getIsLabel() {
        return isLabel;
    }

    public int getIsMaster() {
        return isMaster;
    }

    public int getIscontinuity() {
        return iscontinuity;
    }

    public int getIsnew() {
        return isnew;
    }

    public String getLabelPic() {
        return labelPic;
    }

    public int getLotterytype() {
        return lotterytype;
    }

    public String getPic_url() {
        return pic_url;
    }

    public int getType() {
        return type;
    }

    /**
     * Boolean getter named after the field itself rather than getIsSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setEnergy_consume(long energy_consume) {
        this.energy_consume = energy_consume;
    }

    public void setGetGiftCount(int getGiftCount) {
        this.getGiftCount = getGiftCount;
    }

    public void setGiftGroupId(int giftGroupId) {
        this.giftGroupId = giftGroupId;
    }

    public void setGift_amount(int gift_amount) {
        this.gift_amount = gift_amount;
    }

    public void setGiftid(int giftid) {
        this.giftid = giftid;
    }

    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    public void setGifttype(int gifttype) {
        this.gifttype = gifttype;
    }

    public void setGroupBlushCounts(String groupBlushCounts) {
        this.groupBlushCounts = groupBlushCounts;
    }

    public void setIsGroupBlush(int isGroupBlush) {
        this.isGroupBlush = isGroupBlush;
    }

    public void setIsLabel(int isLabel) {
        this.isLabel = isLabel;
    }

    public void setIsMaster(int isMaster) {
        this.isMaster = isMaster;
    }

    public void setIscontinuity(int iscontinuity) {
        this.iscontinuity = iscontinuity;
    }

    public void setIsnew(int isnew) {
        this.isnew = isnew;
    }

    public void setLabelPic(String labelPic) {
        this.labelPic = labelPic;
    }

    public void setLotterytype(int lotterytype) {
        this.lotterytype = lotterytype;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "GiftListItem{" +
                "giftid=" + giftid +
                ", giftname='" + giftname + '\'' +
                ", pic_url='" + pic_url + '\'' +
                ", energy_consume=" + energy_consume +
                ", gifttype=" + gifttype +
                ", type=" + type +
                ", lotterytype=" + lotterytype +
                ", descr='" + descr + '\'' +
                ", iscontinuity=" + iscontinuity +
                ", isLabel=" + isLabel +
                ", labelPic='" + labelPic + '\'' +
                ", isnew=" + isnew +
                ", isGroupBlush=" + isGroupBlush +
                ", groupBlushCounts='" + groupBlushCounts + '\'' +
                ", gift_amount=" + gift_amount +
                ", isSelect=" + isSelect +
                ", getGiftCount=" + getGiftCount +
                '}';
    }
}
