/*
 * Glide request listener that passes the layout, start time and gift info it was built with to the
 * callback when the image request ends, whether it succeeded or failed. Both methods return false,
 * which leaves Glide to put the drawable or the error image on the target itself.
 */
package com.solvotix.common.component.gift.danmu;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solvotix.common.component.entity.EventGiftInfo;

/**
 * Tells the banner's callback that the sender's picture is there (or failed: the banner still
 * shows, with the error image).
 */
class DanmuGiftImageLoadListener implements RequestListener<Drawable> {

    private final DanmuGiftLayout layout;
    private final DanmuGiftCallback callback;
    private final long showStartTime;
    private final EventGiftInfo giftInfo;

    DanmuGiftImageLoadListener(DanmuGiftLayout layout, DanmuGiftCallback callback, long showStartTime, EventGiftInfo giftInfo) {
        this.layout = layout;
        this.callback = callback;
        this.showStartTime = showStartTime;
        this.giftInfo = giftInfo;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        callback.onGiftLoaded(layout, showStartTime, giftInfo);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The callback fires before Glide hands the drawable to the target, so the picture may not
        // be shown yet at that moment.
        callback.onGiftLoaded(layout, showStartTime, giftInfo);
        return false;
    }
}
