/*
 * Callback for a row click, given the row's item and adapter position.
 */
package com.example.album;

import android.view.View;
import android.view.ViewGroup;

interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View itemView, T item, int position);
}
