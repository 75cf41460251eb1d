/*
 * When the slide-out ends, clears the layout's showing state and current win, hides it, and starts
 * the next queued win, which is what lets addWin rely on queuing while a win is showing.
 */
package com.solvotix.onetonechat.component.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 幸运奖退场动画监听，结束后显示下一个
 */
class LuckyWinHideListener extends AnimatorListenerAdapter {

    final GiftLuckyWinLayout luckyWin;

    LuckyWinHideListener(GiftLuckyWinLayout layout) {
        this.luckyWin = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        luckyWin.showing = false;
        luckyWin.currentGift = null;
        luckyWin.setVisibility(View.INVISIBLE);
        if (luckyWin.pendingWins.size() > 0) {
            luckyWin.showWin(luckyWin.pendingWins.removeFirst());
        }
    }
}
