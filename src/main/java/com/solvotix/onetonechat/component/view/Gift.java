/*
 * Describes one gift event for display: what was given, how many, and who sent and received it,
 * with names and avatars. Several constructors build it from different sources. For an outgoing
 * gift the current user from User.get() fills the sender; for an incoming gift it fills the
 * receiver. equals compares only sender, receiver and giftId, and mergeGift adds another gift's
 * count, so a channel can show repeated sends as one growing total.
 */
package com.solvotix.onetonechat.component.view;

import com.solvotix.common.component.entity.EventGiftPriceInfo;
import com.solvotix.common.component.entity.GiftListItem;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.database.chat.gift.GiftInfo;
import com.solvotix.database.chat.gift.IMChatGiftMsgEntity;

import java.io.Serializable;

public class Gift implements Serializable {
    private int count;
    private int giftId;
    private String icon;
    private String name;
    /**
     * Optional extra text shown after the name; it is set only through setOtherDes.
     */
    private String otherDes;
    /**
     * Every constructor sets this to the same measure word, which the banner places between the
     * count and the name.
     */
    private String unit;
    private long fromUserId;
    private String fromName;
    private String fromHead;
    private long toUserId;
    private String toName;
    private String toHeadUrl;

    /**
     * Full constructor for a gift whose sender and receiver are both given explicitly.
     */
    public Gift(int giftId, String name, String icon, int count, long fromUserId, String fromName, String fromHead, long toUserId, String toName) {
        this.giftId = giftId;
        this.name = name;
        this.icon = icon;
        this.count = count;
        this.fromUserId = fromUserId;
        this.fromName = fromName;
        this.fromHead = fromHead;
        this.toUserId = toUserId;
        this.toName = toName;
        this.unit = "个";
    }

    public void setOtherDes(String otherDes) {
        this.otherDes = otherDes;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Gift) {
            Gift gift = (Gift) obj;
            return this.fromUserId == gift.getFromUserId() && this.toUserId == gift.getToUserId() && this.giftId == gift.getGiftId();
        }
        return false;
    }

    public int getCount() {
        return this.count;
    }

    public String getFromHead() {
        return this.fromHead;
    }

    public String getFromName() {
        return this.fromName;
    }

    public long getFromUserId() {
        return this.fromUserId;
    }

    public int getGiftId() {
        return this.giftId;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getName() {
        return this.name;
    }

    public String getOtherDes() {
        return this.otherDes;
    }

    public String getToHeadUrl() {
        return this.toHeadUrl;
    }

    public String getToName() {
        return this.toName;
    }

    public long getToUserId() {
        return this.toUserId;
    }

    public String getUnit() {
        return this.unit;
    }

    /**
     * Adds only the other gift's count, e.g. 3 merged with 5 leaves 8; every other field of this
     * gift stays unchanged.
     */
    public void mergeGift(Gift gift) {
        this.count += gift.getCount();
    }

    /**
     * Like the first constructor but without a gift id, which stays 0.
     */
    public Gift(String name, String icon, int count, long fromUserId, String fromName, String fromHead, long toUserId, String toName) {
        this.name = name;
        this.icon = icon;
        this.count = count;
        this.fromUserId = fromUserId;
        this.fromName = fromName;
        this.fromHead = fromHead;
        this.toUserId = toUserId;
        this.toName = toName;
        this.unit = "个";
    }

    /**
     * Outgoing gift: the current user is the sender, labelled 你 (you), and the receiver comes from
     * userInfo.
     */
    public Gift(UserInfo userInfo, GiftListItem giftListItem, int count) {
        this.giftId = giftListItem.getGiftid();
        this.name = giftListItem.getGiftname();
        this.icon = giftListItem.getPic_url();
        this.count = count;
        this.fromUserId = User.get().getUserId();
        this.fromName = "你";
        this.fromHead = User.get().getUserPic();
        this.toUserId = userInfo.getUserId();
        this.toName = userInfo.getName();
        this.unit = "个";
    }

    /**
     * Incoming gift from an event: userInfo is the sender and the current user the receiver;
     * giftId stays 0.
     */
    public Gift(UserInfo userInfo, EventGiftPriceInfo eventGiftPriceInfo) {
        this.name = eventGiftPriceInfo.getGiftName();
        this.icon = eventGiftPriceInfo.getGiftUrl();
        this.count = eventGiftPriceInfo.getGiftCount();
        this.fromUserId = userInfo.getUserId();
        this.fromName = userInfo.getName();
        this.fromHead = userInfo.getUserPic();
        this.toUserId = User.get().getUserId();
        this.toName = User.get().getName();
        this.unit = "个";
    }

    /**
     * Incoming gift from a chat message: id, name and picture come from giftInfo, while the count
     * comes from the message body.
     */
    public Gift(UserInfo userInfo, IMChatGiftMsgEntity.ChatGiftMsgBodyEntity chatGiftMsgBodyEntity, GiftInfo giftInfo) {
        this.giftId = giftInfo.getGift_id();
        this.name = giftInfo.getGift_name();
        this.icon = giftInfo.getGift_pic();
        this.count = chatGiftMsgBodyEntity.getM_dwCount();
        this.fromUserId = userInfo.getUserId();
        this.fromName = userInfo.getName();
        this.fromHead = userInfo.getUserPic();
        this.toUserId = User.get().getUserId();
        this.toName = User.get().getName();
        this.unit = "个";
    }
}
