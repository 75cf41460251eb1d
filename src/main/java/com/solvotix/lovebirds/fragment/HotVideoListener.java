/*
 * Reacts to HotVideoLayout playback events for UserCenterFragment. Releasing the player hides the
 * photo view. When playback begins and this listener's video URL is empty, the follow view is
 * shown and its animation started.
 */
package com.solvotix.lovebirds.fragment;

import android.text.TextUtils;
import android.view.View;

import com.solvotix.common.component.widget.HotVideoLayout;

class HotVideoListener implements HotVideoLayout.PlayStatusListener {
    final UserCenterFragment holder;
    final String videoUrl;

    HotVideoListener(UserCenterFragment holder, String videoUrl) {
        this.holder = holder;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onRelease() {
        holder.binding.photoView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBegin() {
        if (TextUtils.isEmpty(videoUrl)) {
            holder.binding.tvFollow.playAnimation();
            holder.binding.tvFollow.setVisibility(View.VISIBLE);
        }
    }
}
