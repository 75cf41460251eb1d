package com.solvalio.live.audience;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solvotix.common.component.BaseApplication;

import e.a.a.b_2;

/**
 * Puts the background-state cover into the PK panel's cover image while a PK is running.
 */
class OfflineCoverTarget extends SimpleTarget<Bitmap> {

    final LiveAudiencePrewFragment fragment;

    OfflineCoverTarget(LiveAudiencePrewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        b_2.b_3 builder = b_2.a(BaseApplication.getContext());
        builder.a(2);

        // Targets the included panel's PK cover, not the main coverImage.
        builder.a(resource).a(fragment.binding.includedPanel.pkCoverImage);
    }
}
