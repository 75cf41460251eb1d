/*
 * When the attached animation ends, asks the channel to update its count for its current gift, but
 * only while a gift is set and the channel is still showing.
 */
package com.solvotix.onetonechat.component.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 礼物连击刷新
 */
class GiftChannelRefillListener extends AnimatorListenerAdapter {

    final GiftChannelLayout channel;

    GiftChannelRefillListener(GiftChannelLayout channel) {
        this.channel = channel;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (channel.currentGift != null && channel.showing) {
            channel.updateCount(channel.currentGift);
        }
    }
}
