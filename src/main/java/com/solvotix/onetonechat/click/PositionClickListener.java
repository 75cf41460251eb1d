/*
 * Click listener bound to a fixed position. It passes that position and the clicked view to one
 * callback, so a single callback can tell apart views made for different positions.
 */
package com.solvotix.onetonechat.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final PositionClickCallback callback;
    final int position;

    public PositionClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    public interface PositionClickCallback {
        void onPositionClick(int position, View view);
    }

    @Override
    public void onClick(View v){
        this.callback.onPositionClick(this.position, v);
    }
}
