/*
 * An activity with no UI of its own. onCreate builds a WeChat API object from the WEIXIN_ID
 * meta-data, lets it pass the launching intent to onReq or onResp, and then finishes at once.
 */
package com.yuntun.huayuanvideochat.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.solvotix.third.AppMetaData;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat returns here after sign-in or sharing; a sign-in answer goes on the EventBus to
 * WeChatLoginHelper.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // Only sign-in answers are posted. Share answers and any other response type are dropped,
        // and requests coming from WeChat are ignored.
        if (resp instanceof SendAuth.Resp) {
            EventBus.getDefault().post(resp);
        }
    }
}
