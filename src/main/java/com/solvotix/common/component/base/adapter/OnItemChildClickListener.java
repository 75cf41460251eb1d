/*
 * Receives the clicked child view, the item's position and the item itself.
 */
package com.solvotix.common.component.base.adapter;

import android.view.View;

/**
 * A click on a view inside an item.
 */
public interface OnItemChildClickListener<T> {
    void onItemChildClick(View view, int position, T data);
}
