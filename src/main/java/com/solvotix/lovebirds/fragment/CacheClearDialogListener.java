package com.solvotix.lovebirds.fragment;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.base.DialogBuilder;
import com.rxjava.rxlife.g;

import io.reactivex.a_2;
import io.reactivex.g.b_2;

/**
 * Clears the app caches, WebView databases and cookies after confirmation.
 */
class CacheClearDialogListener implements DialogBuilder.OnButtonClickListener {
    final SettingFragment owner;

    CacheClearDialogListener(SettingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPositiveClick(DialogBuilder dialogBuilder) {
        // Clearing runs off the main thread; the toast is shown on completion.
        a_2.a(() -> {
            CleanUtils.cleanInternalCache();
            CleanUtils.cleanExternalCache();
            Utils.getApp().deleteDatabase("webview.db");
            Utils.getApp().deleteDatabase("webviewCache.db");
            CookieSyncManager.createInstance(Utils.getApp());
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }).b(b_2.b())
                .a(g.b(owner.activity))
                .a(() -> {
                    // Reads the size text before it is blanked, so the toast reports the amount
                    // cleared.
                    ToastUtils.showShort("清除缓存成功，清除了" + owner.binding.cacheSizeText.getText());
                    owner.binding.cacheSizeText.setText("");
                });
        // The dialog closes at once, before clearing finishes.
        dialogBuilder.dismiss();
    }

    @Override
    public void onNegativeClick(DialogBuilder dialogBuilder) {
        dialogBuilder.dismiss();
    }
}
