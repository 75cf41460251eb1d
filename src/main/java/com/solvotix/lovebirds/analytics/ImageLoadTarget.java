/*
 * Adapts a Glide bitmap target to the customer-service SDK's ImageLoaderListener, so a ready
 * bitmap goes to onLoadComplete and a failure to onLoadFailed. A null listener turns both
 * callbacks into no-ops.
 */
package com.solvotix.lovebirds.analytics;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;

class ImageLoadTarget extends SimpleTarget<Bitmap> {

    final QiyuImageLoader loader;
    final ImageLoaderListener listener;

    ImageLoadTarget(QiyuImageLoader qiyuImageLoader, ImageLoaderListener listener) {
        this.loader = qiyuImageLoader;
        this.listener = listener;
    }

    // 加载失败
    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        if (listener != null) {
            // The Glide error drawable is dropped, and the listener always receives null as the
            // failure cause.
            listener.onLoadFailed(null);
        }
    }

    // 加载完成
    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        if (listener != null) {
            listener.onLoadComplete(resource);
        }
    }
}
