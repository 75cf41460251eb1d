/*
 * Runs the settings screen's cache-clear dialog. On confirm, it deletes the internal and external
 * cache directories, two WebView databases and all cookies on an IO thread. Back on the main
 * thread it toasts the size the owner was showing and then blanks that label. The dialog is
 * dismissed at once, without waiting for the work. The owner's binding is read only in the
 * completion callback, and RxLife ties that callback to the owner's activity.
 */
package com.solvotix.lovebirds.fragment;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.base.DialogBuilder;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

class CacheClearDialogListener implements DialogBuilder.OnButtonClickListener {
    /**
     * Settings fragment whose size label is read and cleared once the deletion finishes.
     */
    final SettingFragment owner;

    CacheClearDialogListener(SettingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(DialogBuilder dialogBuilder) {
        Completable.fromAction(() -> {
            CleanUtils.cleanInternalCache();
            CleanUtils.cleanExternalCache();
            Utils.getApp().deleteDatabase("webview.db");
            Utils.getApp().deleteDatabase("webviewCache.db");
            // CookieSyncManager.getInstance throws IllegalStateException unless createInstance has
            // run first, so this call must stay ahead of the sync below.
            CookieSyncManager.createInstance(Utils.getApp());
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }).subscribeOn(Schedulers.io())
                .as(RxLife.asOnMain(owner.requireActivity()))
                .subscribe(() -> {
                    // The label is read before it is cleared on the next line, so the toast
                    // reports the size that was on screen before clearing.
                    ToastUtils.showShort("清除缓存成功，清除了" + owner.binding.cacheSizeText.getText());
                    owner.binding.cacheSizeText.setText("");
                });
        // Runs right after subscribing, so the dialog closes while the deletion may still be
        // running.
        dialogBuilder.dismiss();
    }

    @Override
    public void onCancel(DialogBuilder dialogBuilder) {
        dialogBuilder.dismiss();
    }
}
