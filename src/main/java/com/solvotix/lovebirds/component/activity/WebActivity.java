/*
 * Hosts a full-screen WebView whose page talks to the app through a JsCallback, and the page's
 * requests arrive here as OnJsCallBack methods. WeChat binding goes through a lazily made
 * WeChatLoginHelper. Its auth code comes back in onLoginSuccess, is swapped for a token and bound
 * on the server, and then the page reloads. The back key walks the page history before leaving the
 * activity.
 */
package com.solvotix.lovebirds.component.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.rxjava.rxlife.RxLife;
import com.solvalio.live.LiveHttpWrapper;
import com.solvotix.common.component.DomainConfig;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.lovebirds.HttpWrapper;
import com.solvotix.lovebirds.entity.JsCallback;
import com.solvotix.lovebirds.fragment.BindWxErrorHandler;
import com.solvotix.third.auth.LoginCallback;
import com.solvotix.third.auth.SocialLoginResult;
import com.solvotix.third.auth.WeChatLoginHelper;

/**
 * Shows a web page (extra "url") with the app's JS bridge, and answers the page's calls to the app.
 */
public class WebActivity extends AppCompatActivity implements JsCallback.OnJsCallBack, LoginCallback {
    /**
     * This is created in onCreate and is package-visible. The back handling and the reload after a
     * successful bind both use it.
     */
    WebView webView;
    /**
     * This stays null until the page first asks to bind WeChat, and it is released in onDestroy.
     */
    private WeChatLoginHelper wxLogin;

    public static Intent createIntent(Context context, String url) {
        return new Intent(context, WebActivity.class).putExtra("url", url);
    }

    public static Intent newIntent(Context context, String url) {
        return createIntent(context, url);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        JsCallback jsCallback = new JsCallback(this, webView);
        jsCallback.setOnJsCallBack(this);
        // The bridge is visible to page scripts as window.android. It only works because
        // JavaScript was enabled just above.
        webView.addJavascriptInterface(jsCallback, "android");
        webView.loadUrl(buildUrl(getIntent().getStringExtra("url")));
    }

    /** A page path of the app's own is read on the API host; a full URL stays as it is. */
    public String buildUrl(String url) {
        // A path such as "/h5/page" becomes DomainConfig.apiDomain + "/h5/page". Any string
        // containing "://" is kept as is, and null passes straight through to loadUrl.
        return url == null || url.contains("://") ? url : DomainConfig.apiDomain + url;
    }

    /** Binds WeChat as the account screen does: WeChat's answer comes to onLoginSuccess. */
    @Override
    public void onBindWeChat() {
        // The helper is made once and reused, so repeated bind requests share one helper and
        // onDestroy has one to release.
        if (wxLogin == null) wxLogin = new WeChatLoginHelper(this, this);
        wxLogin.bindWeChat();
    }

    @Override
    public void onLoginSuccess(SocialLoginResult result) {
        // The code is first traded for a token, and then bindWx runs with that token.
        // RxLife.asOnMain delivers the outcome on the main thread and drops it once this activity
        // is destroyed. Any failure in either step goes to BindWxErrorHandler.
        HttpWrapper.getWxToken(result.getCode())
                .flatMap(HttpWrapper::bindWx)
                .as(RxLife.asOnMain(this))
                .subscribe(done -> {
                    ToastUtils.showShort("绑定成功");
                    // The page reloads so that it can show the new binding state.
                    webView.reload();
                }, BindWxErrorHandler.INSTANCE);
    }

    @Override
    public void onLoginError(int errorCode) {
        ToastUtils.showShort("微信授权失败");
    }

    /** Closes the page; unless it only asks for that, sit-and-wait starts (the main screen's startSitWaiting). */
    @Override
    public void onJumpToWaiting(boolean onlyCloseWebView) {
        // The web page closes in both cases. Waiting starts only when onlyCloseWebView is false.
        finish();
        if (!onlyCloseWebView) ObjectInject.getInstance().startWaiting();
    }

    @Override
    public void onJumpToLive(long userId) {
        LiveHttpWrapper.joinRoom(userId, 7, false);
    }

    @Override
    public void onJumpToRecharge() {
        startActivity(new Intent(this, RechargeActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is released only if a bind was ever started.
        if (wxLogin != null) wxLogin.release();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page's own history, and the activity closes only when no
        // history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
