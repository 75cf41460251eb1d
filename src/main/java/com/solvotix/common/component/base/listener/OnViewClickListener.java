/*
 * Receives the clicked view together with the data item behind it.
 */
package com.solvotix.common.component.base.listener;

import android.view.View;

public interface OnViewClickListener<T> {
    void onViewClick(View v, T data);
}
