/*
 * Starts WeChat authorization and passes the response to a LoginCallback. The constructor
 * registers the helper on the default EventBus, reads the app id from the "WEIXIN_ID" meta-data
 * and creates the IWXAPI. bindWeChat and loginWeChat send the same userinfo request and differ
 * only in the state tag. Both show a toast and return false when WeChat is not installed. The
 * response comes back as a SendAuth.Resp event handled by onEvent, and release must be called to
 * unregister the helper.
 */
package com.solvotix.third.auth;

import android.content.Context;
import android.widget.Toast;

import com.solvotix.third.AppMetaData;
import com.solvotix.third.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WeChatLoginHelper {
    private IWXAPI api;
    private Context context;
    private String appId;
    private LoginCallback callback;

    public WeChatLoginHelper(Context context, LoginCallback callback) {
        this.context = context;
        // The helper stays registered until release; otherwise it keeps receiving SendAuth.Resp
        // events.
        EventBus.getDefault().register(this);

        appId = AppMetaData.getMetaData(context, "WEIXIN_ID");
        api = WXAPIFactory.createWXAPI(context, appId, true);
        this.callback = callback;
    }

    public boolean bindWeChat() {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, R.string.register_weixin_fail, Toast.LENGTH_SHORT).show();
            return false;
        }
        api.registerApp(appId);
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state tag is the only difference from loginWeChat.
        req.state = "wechat_sdk_bind";
        api.sendReq(req);
        return true;
    }

    public boolean loginWeChat() {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, R.string.register_weixin_fail, Toast.LENGTH_SHORT).show();
            return false;
        }
        api.registerApp(appId);
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_login";
        api.sendReq(req);
        return true;
    }

    public void release() {
        EventBus.getDefault().unregister(this);
        this.callback = null;
    }

    @Subscribe
    public void onEvent(SendAuth.Resp event) {
        // The state tag is not checked, so bind and login responses reach the same callback.
        switch (event.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                callback.onLoginError(R.string.auth_canceled);
                break;
            case BaseResp.ErrCode.ERR_OK:
                // On success only the authorization code from the response is passed on, with an
                // empty first argument.
                callback.onLoginSuccess(new SocialLoginResult("", event.code, null));
                break;
            // Every other error code is reported as auth_fail.
            default:
                callback.onLoginError(R.string.auth_fail);
        }
    }
}
