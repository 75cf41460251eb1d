/*
 * Describes a gift notice. It extends CommonPrivateNotifyEntity, which supplies the sender,
 * receiver and body fields, and adds the gift's id, picture, name, type and flextras plus the
 * sender's picture. Every value is stored as given, with the ints starting at 0 and the strings at
 * null.
 */
package com.solvotix.database.chat.gift;

/**
 * 文件描述：礼物实体类
 */
public class GiftInfo extends CommonPrivateNotifyEntity {
    /*****MsgGiftBody字段******/

    private String flextras;
    private int gift_id;
    private String gift_pic;
    private String gift_name;
    private int gift_type;
    /*****MsgGiftBody字段******/
    private String fromUserPic;

    public String getFlextras() {
        return flextras;
    }

    public String getFromUserPic() {
        return fromUserPic;
    }

    public int getGift_id() {
        return gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getGift_pic() {
        return gift_pic;
    }

    public int getGift_type() {
        return gift_type;
    }

    public void setFlextras(String flextras) {
        this.flextras = flextras;
    }

    public void setFromUserPic(String fromUserPic) {
        this.fromUserPic = fromUserPic;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public void setGift_pic(String gift_pic) {
        this.gift_pic = gift_pic;
    }

    public void setGift_type(int gift_type) {
        this.gift_type = gift_type;
    }
}
