package com.solvotix.message.component;

import android.view.View;

import com.solvotix.common.component.widget.HotVideoLayout;

/**
 * Shows and plays the chat's preview badge (the Lottie animation) while the peer's preview video plays.
 */
class HotVideoCallbackAdapter implements HotVideoLayout.PlayStatusListener {
    final ChatMessageFragment owner;

    HotVideoCallbackAdapter(ChatMessageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRelease() {
        owner.binding.animationView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBegin() {
        owner.binding.animationView.playAnimation();
        owner.binding.animationView.setVisibility(View.VISIBLE);
    }
}
