/*
 * Key listener that makes the back key step back through the web view's history and, once there is
 * none left, dismisses the WebDialog.
 */
package com.solvalio.live.dialog;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

class BackKeyListener implements View.OnKeyListener {

    final WebDialog dialog;
    final WebView webView;

    BackKeyListener(WebDialog dialog,WebView webView) {
        this.dialog = dialog;
        this.webView = webView;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled, so one press steps back once rather than twice; returning
        // true consumes the press.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (webView.canGoBack()) {
                webView.goBack();//返回上个页面
            } else {
                dialog.dismiss();
            }
            return true;
        } else {
            return false;
        }
    }
}
