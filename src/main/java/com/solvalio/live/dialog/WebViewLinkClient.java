/*
 * Web view client for WebDialog that lets empty URLs and URLs starting with http, https included,
 * load normally, and hands any other scheme to the system, or to WebDialog when no app can open
 * it.
 */
package com.solvalio.live.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewLinkClient extends WebViewClient {

    final WebDialog host;

    WebViewLinkClient(WebDialog host) {
        this.host = host;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        if (TextUtils.isEmpty(url)) return super.shouldOverrideUrlLoading(view, url);
        if (url.startsWith("http")) return super.shouldOverrideUrlLoading(view, url);

        // If no activity resolves the URL, WebDialog.openPayApp receives it; returning true in
        // both cases keeps the web view from loading it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(host.requireActivity().getPackageManager()) == null) {
            host.openPayApp(url);
        } else
            host.startActivity(intent);
        return true;
    }
}
