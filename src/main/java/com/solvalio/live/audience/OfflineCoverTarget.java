/*
 * Glide target used by LiveAudiencePrewFragment.showLiveState when the room is in PK and the state
 * is 2. It blurs the loaded bitmap at radius 2 into the PK panel's pkCoverImage. Only a successful
 * load is handled here.
 */
package com.solvalio.live.audience;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solvotix.common.component.BaseApplication;

import jp.wasabeef.blurry.Blurry;

class OfflineCoverTarget extends SimpleTarget<Bitmap> {

    final LiveAudiencePrewFragment fragment;

    OfflineCoverTarget(LiveAudiencePrewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        Blurry.Composer builder = Blurry.with(BaseApplication.getInstance());
        builder.radius(2);

        // fragment.binding is read at delivery, so the fragment's view must already be inflated.
        builder.from(resource).into(fragment.binding.includedPanel.pkCoverImage);
    }
}
