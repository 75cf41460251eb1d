/*
 * Glide target used by LiveAudiencePrewFragment.showLiveState when the room is not in PK and the
 * state is 2. It blurs the loaded bitmap at radius 2 into the fragment's coverImage. Only success
 * is handled here.
 */
package com.solvalio.live.audience;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solvotix.common.component.BaseApplication;

import jp.wasabeef.blurry.Blurry;

class BackgroundCoverTarget extends SimpleTarget<Bitmap> {

    final LiveAudiencePrewFragment fragment;

    BackgroundCoverTarget(LiveAudiencePrewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        Blurry.Composer builder = Blurry.with(BaseApplication.getInstance());
        builder.radius(2);

        // fragment.binding is read when the bitmap arrives, so the fragment's view must already be
        // inflated.
        builder.from(resource).into(fragment.binding.coverImage);
    }
}
