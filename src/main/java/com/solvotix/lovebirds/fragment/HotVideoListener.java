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
        // The cover is hidden once playback is released.
        holder.binding.videoCover.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBegin() {
        // With an empty video URL there is nothing to play, so the placeholder is shown instead.
        if (TextUtils.isEmpty(videoUrl)) {
            holder.binding.placeholderView.c();
            holder.binding.placeholderView.setVisibility(View.VISIBLE);
        }
    }
}
