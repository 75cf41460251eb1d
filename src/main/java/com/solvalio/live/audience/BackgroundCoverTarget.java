package com.solvalio.live.audience;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solvotix.common.component.BaseApplication;

import e.a.a.b_2;

/**
 * Puts the cover shown while the host is in the background into the main cover image.
 */
class BackgroundCoverTarget extends SimpleTarget<Bitmap> {

    final LiveAudiencePrewFragment fragment;

    BackgroundCoverTarget(LiveAudiencePrewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        b_2.b_3 builder = b_2.a(BaseApplication.getContext());
        builder.a(2);

        // Writes to the same coverImage view as the preview and reconnect targets.
        builder.a(resource).a(fragment.binding.coverImage);
    }
}
