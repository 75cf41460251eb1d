/*
 * Brackets the lucky-win slide-in. At the start the layout is made opaque and visible, undoing the
 * hide listener's invisibility and the fade's zero alpha; at the end it starts the delayed
 * fade-out if a win is still current, and otherwise just clears the showing flag.
 */
package com.solvotix.onetonechat.component.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 幸运奖入场动画监听
 */
class LuckyWinShowListener extends AnimatorListenerAdapter {

    final GiftLuckyWinLayout luckyWin;

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        luckyWin.setAlpha(1.0f);
        luckyWin.setVisibility(View.VISIBLE);
    }

    LuckyWinShowListener(GiftLuckyWinLayout layout) {
        this.luckyWin = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (luckyWin.currentGift != null && luckyWin.showing) {
            luckyWin.fadeOut(200);
        } else {
            luckyWin.showing = false;
        }
    }
}
