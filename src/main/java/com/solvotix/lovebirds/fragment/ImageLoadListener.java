/*
 * Glide listener for a SplashFragment's splash image. Success shows the skip button. On failure in
 * adMode 1 it falls back to adMode 0 and rechecks the login; in any other mode it sets login state
 * 1.
 */
package com.solvotix.lovebirds.fragment;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageLoadListener implements RequestListener<Drawable> {
    final SplashFragment owner;

    ImageLoadListener(SplashFragment splashFragment) {
        owner = splashFragment;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (owner.adMode == 1) {
            owner.adMode = 0;
            owner.checkLoginState();
        } else {
            owner.viewModel.setLoginState(1);
        }
        // Returning false lets Glide continue its normal handling, so the target still receives
        // the failure or the drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        owner.setupSkipButton();
        return false;
    }
}
