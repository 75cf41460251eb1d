package com.solvalio.live.audience;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solvotix.common.component.BaseApplication;

import e.a.a.b_2;

/**
 * Puts the guide cover into the included panel's guide image.
 */
class ToLiveCoverTarget extends SimpleTarget<Bitmap> {

    final LiveAudiencePrewFragment fragment;

    ToLiveCoverTarget(LiveAudiencePrewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        b_2.b_3 builder = b_2.a(BaseApplication.getContext());
        builder.a(2);

        // The URL comes from toLiveCover or from a message, not from picUrl.
        builder.a(resource).a(fragment.binding.includedPanel.guideCoverImage);
    }
}
