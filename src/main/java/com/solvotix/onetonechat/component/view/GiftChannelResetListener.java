/*
 * Drives a gift channel's exit. The channel is paused while the animation runs, then restored to
 * full alpha and zero offset, with its count hidden and its showing state cleared.
 */
package com.solvotix.onetonechat.component.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 礼物重置监听
 */
class GiftChannelResetListener extends AnimatorListenerAdapter {

    final GiftChannelLayout channel;

    GiftChannelResetListener(GiftChannelLayout channel) {
        this.channel = channel;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        channel.setAlpha(1.0f);
        channel.setTranslationX(0);
        channel.countView.setVisibility(View.GONE);
        channel.showing = false;
        Gift former = channel.currentGift;
        channel.paused = false;
        channel.currentGift = null;
        // State is already cleared here, so the listener can show a new gift on this channel at
        // once.
        if (channel.dismissListener != null) {
            channel.dismissListener.onDismiss(channel, former);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        channel.paused = true;
    }
}
