/*
 * Read-only WeChat Pay order parameters filled by Gson. The SerializedName annotations map the
 * server's keys (pack_age, appid, timestamp, partnerid, noncestr, prepay_id) onto camel-case
 * fields. sign has no annotation and is read from a key of the same name, and the timestamp is
 * kept as a String.
 */
package com.solvotix.lovebirds.entity;

import com.google.gson.annotations.SerializedName;

public class OrderWeixin {

    private String sign;
    @SerializedName("pack_age")
    private String packageValue;
    @SerializedName("appid")
    private String appId;
    @SerializedName("timestamp")
    private String timeStamp;
    @SerializedName("partnerid")
    private String partnerId;
    @SerializedName("noncestr")
    private String nonceStr;
    @SerializedName("prepay_id")
    private String prepayId;


    public String getAppId() {
        return appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

}
