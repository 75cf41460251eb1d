/*
 * Glide target used by LiveAudiencePrewFragment.playVideo when the fragment switches to another
 * room with the cover layer enabled. It blurs the new room's picture at radius 2 into coverImage.
 * Only a successful load is handled here.
 */
package com.solvalio.live.audience;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solvotix.common.component.BaseApplication;

import jp.wasabeef.blurry.Blurry;

class ReconnectCoverTarget extends SimpleTarget<Bitmap> {

    final LiveAudiencePrewFragment fragment;

    ReconnectCoverTarget(LiveAudiencePrewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        Blurry.Composer builder = Blurry.with(BaseApplication.getInstance());
        builder.radius(2);

        // fragment.binding is read when the bitmap arrives, so the view must still be inflated.
        builder.from(resource).into(fragment.binding.coverImage);
    }
}
