/*
 * An activity with no UI of its own, used for payment results. onCreate has the WeChat API object,
 * built from the WEIXIN_ID meta-data, pass the launching intent to onResp, and then finishes.
 */
package com.yuntun.huayuanvideochat.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.solvotix.lovebirds.entity.EventPay;
import com.solvotix.third.AppMetaData;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay returns here; the outcome goes on the EventBus as an EventPay for WxRechargeViewModel.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, AppMetaData.getMetaData(this, "WEIXIN_ID")).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every response becomes exactly one EventPay. ERR_OK maps to RESULT_SUCCESS and
        // ERR_USER_CANCEL to RESULT_CANCEL. Any other code, for example ERR_COMM or
        // ERR_AUTH_DENIED, maps to RESULT_ERROR.
        EventPay pay = new EventPay();
        pay.setResult(resp.errCode == BaseResp.ErrCode.ERR_OK ? EventPay.RESULT_SUCCESS
                : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? EventPay.RESULT_CANCEL : EventPay.RESULT_ERROR);
        EventBus.getDefault().post(pay);
    }
}
