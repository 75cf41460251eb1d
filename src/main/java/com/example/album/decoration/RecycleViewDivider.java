/*
 * Draws the theme's list divider between rows by passing the orientation straight to
 * DividerItemDecoration, with no drawing of its own.
 */
package com.example.album.decoration;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Thin divider between the rows of a list; the orientation is LinearLayoutManager's (1 = vertical).
 */
public class RecycleViewDivider extends DividerItemDecoration {

    public RecycleViewDivider(Context context, int orientation) {
        super(context, orientation);
    }
}
