/*
 * An AppCompatTextView with only the two constructors; the single-argument one passes null
 * attributes.
 */
package com.solvotix.common.component.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DiaTextView extends AppCompatTextView {

    public DiaTextView(Context context) {
        this(context, null);
    }

    public DiaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
