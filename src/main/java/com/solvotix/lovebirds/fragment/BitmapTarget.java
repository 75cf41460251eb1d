/*
 * Glide target that receives the splash ad bitmap for a SplashFragment and writes straight into
 * the host's binding and fields. On success it shows the bitmap. On failure it stops the host's
 * countdown if it is still running, steps adIndex back by one, relabels the button 跳过 and skips
 * the ad.
 */
package com.solvotix.lovebirds.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class BitmapTarget extends SimpleTarget<Bitmap> {
    final SplashFragment host;

    BitmapTarget(SplashFragment splashFragment) {
        host = splashFragment;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        if (host.countdownTimer != null && !host.countdownTimer.isDisposed()) {
            host.countdownTimer.dispose();

        }
        host.adIndex--;
        host.binding.textView.setText("跳过");

        host.skipAd();

    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        host.binding.imageView.setImageBitmap(resource);
    }
}
