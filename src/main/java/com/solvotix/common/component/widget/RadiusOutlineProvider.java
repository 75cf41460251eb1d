/*
 * Outline provider that gives a view a rounded rectangle matching its current bounds; content is
 * only clipped to it when the view also has clipToOutline enabled.
 */
package com.solvotix.common.component.widget;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a view to rounded corners of the given radius (px).
 */
public class RadiusOutlineProvider extends ViewOutlineProvider {

    private final int radius;

    public RadiusOutlineProvider(int radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Read on every outline update, so a resized view gets its new width and height.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
