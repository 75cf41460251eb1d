/*
 * Draws a ProgressBar whose content is clipped to a rectangle with square top corners and bottom
 * corners rounded by 8dp. The clip path is built from the view's width and height on the first
 * onDraw and reused on every later draw. Clipping happens only on Lollipop and later; older
 * versions draw unclipped.
 */
package com.solvotix.common.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.SizeUtils;

/**
 * <pre>
 *     desc   : 裁剪圆角
 * </pre>
 */

public class ClipProgressBar extends ProgressBar {

    private Path clipPath;
    private boolean clipSupported;

    public ClipProgressBar(Context context) {
        super(context);
        initClipSupport();
    }

    public ClipProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClipSupport();
    }

    public ClipProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClipSupport();
    }

    private void initClipSupport() {
        clipSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    private Path getPath() {
        Path clipPath = new Path();
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        // The radii array holds x,y pairs for top-left, top-right, bottom-right and bottom-left,
        // so the four leading zeros keep the top corners square.
        clipPath.addRoundRect(rect, new float[]{0, 0, 0, 0, SizeUtils.dp2px(8), SizeUtils.dp2px(8), SizeUtils.dp2px(8), SizeUtils.dp2px(8)}, Path.Direction.CCW);
        return clipPath;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        if (clipSupported) {
            if (clipPath == null) {
                clipPath = getPath();
            }
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
