/*
 * One payment tab on the recharge screen: icon, page URL, title, SDK type, selection flag and its
 * list of recharge options. Gson fills it, using the key renames given by the annotations.
 */
package com.solvotix.lovebirds.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RechargeTab {

    /**
     * "icon":"",
     * "money":[
     * {
     * "currency":119,
     * "descr":"微信支付119",
     * "label":"18",
     * "money":18
     * },
     * {
     * "currency":25,
     * "descr":"微信支付25",
     * "label":"5",
     * "money":5
     * }
     * ],
     * "paytitle":"微信支付",
     * "sdktype":1
     * "url":"http://xxxx.html"
     * "tabselected":"0/1"  是否选中此tab  0否，1是
     */

    private String icon;
    private String url;
    @SerializedName("paytitle")
    private String payTitle;
    @SerializedName("sdktype")
    private int sdkType;//支付sdk类型 1:微信,2:支付宝,7:苹果支付
    /**
     * Gson reads this list from either money or moneyList; if both keys appear, the one parsed
     * last wins.
     */
    @SerializedName(value = "money", alternate = {"moneyList"})
    private List<RechargeMoney> moneyList;//充值列表
    @SerializedName("tabselected")
    private int tabSelected;//是否选中此tab  0否，1是

    public String getIcon() {
        return icon;
    }

    public List<RechargeMoney> getMoneyList() {
        return moneyList;
    }

    public String getPayTitle() {
        return payTitle;
    }

    public int getSdkType() {
        return sdkType;
    }

    public int getTabSelected() {
        return tabSelected;
    }

    public String getUrl() {
        return url;
    }

    /**
     * This is the only setter; every other field keeps the value that was parsed.
     */
    public void setTabSelected(int tabSelected) {
        this.tabSelected = tabSelected;
    }
}
