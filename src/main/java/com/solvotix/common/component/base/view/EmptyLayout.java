/*
 * Builds its two children in code rather than from XML: a vertical, centered LinearLayout holding
 * an image above a text. The setters only change what those two children show.
 */
package com.solvotix.common.component.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * What a list shows when it has no items: an image above a line of text.
 */
public class EmptyLayout extends LinearLayout {

    private final ImageView imageView;
    private final TextView textView;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Centers both children in the layout; the text's own gravity also centers wrapped lines.
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // Both children wrap their content, so an unset image takes no space.
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setEmptyText(String text) {
        textView.setText(text);
    }

    /**
     * Takes a string resource id rather than literal text.
     */
    public void setEmptyText(int resId) {
        textView.setText(resId);
    }

    public void setEmptyImage(int resId) {
        imageView.setImageResource(resId);
    }
}
