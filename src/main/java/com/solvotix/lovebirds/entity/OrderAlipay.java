/*
 * Read-only Alipay order parameters (body, notify URL, order id, partner, price, seller, sign,
 * subject) filled by Gson. Only orderId is renamed, from the orderid key; the other fields must
 * match their JSON keys exactly.
 */
package com.solvotix.lovebirds.entity;

import com.google.gson.annotations.SerializedName;

public class OrderAlipay {

    private String body;
    private String notify_url;
    @SerializedName("orderid")
    private String orderId;
    private String partner;
    private int price;
    private String seller_id;
    private String sign;
    private String subject;

    public String getBody() {
        return body;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPartner() {
        return partner;
    }

    public int getPrice() {
        return price;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getSign() {
        return sign;
    }

    public String getSubject() {
        return subject;
    }

}
