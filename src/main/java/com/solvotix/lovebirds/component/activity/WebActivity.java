package com.solvotix.lovebirds.component.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.solvotix.common.component.DomainConfig;
import com.solvotix.lovebirds.entity.JsCallback;

/**
 * Shows a web page (extra "url") with the app's JS bridge.
 */
public class WebActivity extends AppCompatActivity {
    WebView webView;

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
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new JsCallback(this, webView), "android");
        webView.loadUrl(buildUrl(getIntent().getStringExtra("url")));
    }

    /** A page path of the app's own is read on the API host; a full URL stays as it is. */
    public String buildUrl(String url) {
        return url == null || url.contains("://") ? url : DomainConfig.apiDomain + url;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
