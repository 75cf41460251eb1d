/*
 * Pairs a fixed position with a callback, so a plain click reports that position. The position is
 * set at construction, and the listener must be non-null because onClick calls it without a check.
 */
package com.solvalio.live.listener;

import android.view.View;

/**
 * 点击时把固定的位置回传给回调
 */
public final class PositionClickListener implements View.OnClickListener {

    final ItemClickCallback listener;
    final int position;

    public PositionClickListener(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reports the position captured at construction, not the view's current adapter position.
        listener.onItemClick(position, v);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View v);
    }
}
