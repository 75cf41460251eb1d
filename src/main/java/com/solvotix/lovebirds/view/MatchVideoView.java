/*
 * Video view that replaces VideoView's measured size with one built from the parent's offered size
 * at a 9:16 width-to-height ratio. It enlarges the short side, so the result may exceed the
 * offered bounds.
 */
package com.solvotix.lovebirds.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MatchVideoView extends VideoView {

    public MatchVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getDefaultSize(0, spec) returns the spec's size, or 0 when the spec is UNSPECIFIED.
        int defaultWidth = getDefaultSize(0, widthMeasureSpec);
        int defaultHeight = getDefaultSize(0, heightMeasureSpec);
        // keep a 16:9 (height:width) ratio, growing whichever side is too short
        if ((defaultHeight * 1.0f / defaultWidth) > 16 / 9f) {
            // For example, 900x1800 offered gives a ratio of 2.0, which is above 1.78, so the
            // width becomes 1012.
            defaultWidth = (int) (defaultHeight * 1.0f / (16 / 9f));
        } else {
            // For example, 1080x1800 offered gives a ratio of 1.67, so the height becomes 1920.
            defaultHeight = (int) (defaultWidth * (16 / 9f));
        }

        setMeasuredDimension(defaultWidth, defaultHeight);
    }
}
