/*
 * Abstract supplier of marquee items; subclasses report the item count, create each item's view
 * and bind data into it by position.
 */
package com.solvalio.marqueeview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the items of a HorizontalMarqueeView: how many, how each view is made and bound.
 */
public abstract class MarqueeViewAdapter {

    public abstract int getCount();

    public abstract View onCreateView(ViewGroup parent, int position);

    public abstract void onBindView(ViewGroup parent, View view, int position);
}
