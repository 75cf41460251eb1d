/*
 * Counts down a gift channel's display time with no per-tick work; when time runs out it cancels
 * and drops the channel's timer reference, then fades the channel out over 200 ms.
 */
package com.solvotix.onetonechat.component.view;

import android.os.CountDownTimer;

/**
 * 礼物通道计时器
 */
class GiftChannelTimer extends CountDownTimer {

    final GiftChannelLayout channel;

    GiftChannelTimer(GiftChannelLayout channel, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.channel = channel;
    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {
        channel.countDownTimer.cancel();
        channel.countDownTimer = null;
        channel.fadeOut(200);
    }
}
