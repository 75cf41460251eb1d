package com.solvotix.common.component.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solvotix.fxloglib.core.FxLog;

/**
 * Text view that always draws with the bundled "wealth_level.ttf" font and measures itself a
 * little wider than its text.
 */
public class TtfTextView extends TextView {

    public TtfTextView(Context context) {
        this(context,null);
    }

    public TtfTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TtfTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadTypeface();
    }

    private void loadTypeface(){
        // The font file is loaded from assets on every construction; no Typeface instance is
        // shared between views.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "wealth_level.ttf");
        setTypeface(tf);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        FxLog.printLogD("widSize","getMeasuredWidth():"+getMeasuredWidth());
        // Adds 4 px to the measured width as an EXACTLY spec, e.g. 50 px of text becomes 54,
        // presumably so glyphs from the custom font are not clipped; the measured height passes
        // through as the measured height.
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(getMeasuredWidth() + 4, MeasureSpec.EXACTLY), getMeasuredHeight());
    }
}
