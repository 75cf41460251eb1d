/*
 * Glide target used by LiveAudiencePrewFragment.startPlayback when the cover layer is enabled. It
 * blurs the loaded picture at radius 2 into the fragment's coverImage while the stream starts.
 * Only success is handled here.
 */
package com.solvalio.live.audience;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solvotix.common.component.BaseApplication;

import jp.wasabeef.blurry.Blurry;

class PrewCoverTarget extends SimpleTarget<Bitmap> {

    final LiveAudiencePrewFragment fragment;

    PrewCoverTarget(LiveAudiencePrewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        Blurry.Composer builder = Blurry.with(BaseApplication.getInstance());
        builder.radius(2);

        // fragment.binding is read at delivery time and must already be inflated.
        builder.from(resource).into(fragment.binding.coverImage);
    }
}
