package com.solvotix.message.component;

import android.view.View;

import com.solvotix.common.component.widget.HotVideoLayout;

/**
 * Forwards hot video playback events to the chat message fragment's loading and tip views.
 */
class HotVideoCallbackAdapter implements HotVideoLayout.PlayStatusListener {
    final ChatMessageFragment owner;

    HotVideoCallbackAdapter(ChatMessageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRelease() {
        owner.binding.hotVideoTip.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBegin() {
        owner.binding.hotVideoLoading.start();
        owner.binding.hotVideoLoading.setVisibility(View.VISIBLE);
    }
}
