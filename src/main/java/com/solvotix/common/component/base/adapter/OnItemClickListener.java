/*
 * Receives the parent list, the clicked row, its item and position.
 */
package com.solvotix.common.component.base.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T data, int position);
}
