/*
 * Receives the view whose visibility changed and its new visibility value.
 */
package com.solvotix.common.component.base.listener;

import android.view.View;

public interface OnViewVisibilityListener {
    void onVisibilityChanged(View changedView, int visibility);
}
