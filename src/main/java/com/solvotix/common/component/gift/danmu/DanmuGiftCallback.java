/*
 * onGiftLoaded hands back the banner view, its start time and its gift, while onFinished carries
 * no data.
 */
package com.solvotix.common.component.gift.danmu;

import android.view.View;

import com.solvotix.common.component.entity.EventGiftInfo;

/**
 * Steps of one gift banner: its picture loaded, then its run across the screen finished.
 */
public interface DanmuGiftCallback {
    void onFinished();

    void onGiftLoaded(View giftView, long showStartTime, EventGiftInfo giftInfo);
}
