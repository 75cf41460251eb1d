/*
 * Glide target used by LiveAudiencePrewFragment.showToLiveState for state 2. It blurs the guide
 * cover bitmap at radius 2 into the included panel's guideCoverImage. Only a successful load is
 * handled here.
 */
package com.solvalio.live.audience;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solvotix.common.component.BaseApplication;

import jp.wasabeef.blurry.Blurry;

class ToLiveCoverTarget extends SimpleTarget<Bitmap> {

    final LiveAudiencePrewFragment fragment;

    ToLiveCoverTarget(LiveAudiencePrewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        Blurry.Composer builder = Blurry.with(BaseApplication.getInstance());
        builder.radius(2);

        // fragment.binding is read when the bitmap arrives, so the fragment's view must already
        // exist.
        builder.from(resource).into(fragment.binding.includedPanel.guideCoverImage);
    }
}
