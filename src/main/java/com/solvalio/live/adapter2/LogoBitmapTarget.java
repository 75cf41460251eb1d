/*
 * Glide target that receives a decoded bitmap for a FragmentLiveChangeBinding and shows a blurred
 * copy, at radius 2, in its coverView. When the load fails, it decodes the app logo resource and
 * blurs that into the same view instead. Both paths build the Blurry composer from the application
 * context rather than from a view or activity.
 */
package com.solvalio.live.adapter2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvalio.live.R;
import com.solvalio.live.binding.FragmentLiveChangeBinding;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solvotix.common.component.BaseApplication;

import jp.wasabeef.blurry.Blurry;

class LogoBitmapTarget extends SimpleTarget<Bitmap> {
    final LiveAnchorAdapter host;
    /**
     * The layout whose coverView receives the blurred bitmap on both success and failure.
     */
    final FragmentLiveChangeBinding notificationLayout;

    LogoBitmapTarget(LiveAnchorAdapter adapter, FragmentLiveChangeBinding layout) {
        host = adapter;
        notificationLayout = layout;
    }

    // falls back to the app logo
    @Override
    public void onLoadFailed(@Nullable Drawable drawable) {
        // The logo is decoded from resources on each failure, on the thread delivering the
        // callback.
        Blurry.Composer builder = Blurry.with(BaseApplication.getInstance());
        builder.radius(2);
        builder.from(BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.logo)).into(notificationLayout.coverView);
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Radius 2 applies to the loaded bitmap as well, so both outcomes get the same blur.
        Blurry.Composer builder = Blurry.with(BaseApplication.getInstance());
        builder.radius(2);
        builder.from(resource).into(notificationLayout.coverView);
    }
}
