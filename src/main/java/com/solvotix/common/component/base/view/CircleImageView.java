/*
 * Shapes the image view through its outline rather than by masking the bitmap. The outline
 * provider reads type and radius, and setType and setRadius invalidate the outline so it is
 * rebuilt. onDraw paints an optional stroke border over the image, matching the current shape,
 * whenever borderWidth is above zero.
 */
package com.solvotix.common.component.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.solvotix.common.component.util.WindowUtil;

/**
 * Avatar image: clipped to a circle (type 0, the default) or to rounded corners of the set radius
 * (any other type), with an optional border; setImage (PhotoView) loads a URL.
 */
public class CircleImageView extends PhotoView {

    public static final int TYPE_CIRCLE = 0;

    /**
     * Only TYPE_CIRCLE is tested; every other value gives rounded corners.
     */
    private int type = TYPE_CIRCLE;
    /**
     * Stored in pixels; setRadius converts from dp.
     */
    private int radius;
    private int borderWidth;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        setScaleType(ScaleType.CENTER_CROP);
        // Clipping to the outline cuts the drawn content, including the cropped image, to the
        // shape that the provider returns.
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (type == TYPE_CIRCLE) {
                    // The oval spans the full width and height, so a non-square view is clipped to
                    // an ellipse.
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                } else {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            }
        });
    }

    public void setType(int type) {
        this.type = type;
        invalidateOutline();
    }

    /** Corner radius in dp for the rounded type. */
    public void setRadius(int radiusDp) {
        // The radius is kept in pixels because both the outline and onDraw use it as pixels.
        this.radius = WindowUtil.dp2px(radiusDp);
        invalidateOutline();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        if (borderWidth == 0) {
            // With no width set, a color alone would draw nothing, so a 1dp default is applied; a
            // width set later replaces it.
            setBorderWidth(WindowUtil.dp2px(1));
        }
        invalidate();
    }

    public void setBorderWidth(int px) {
        borderWidth = px;
        borderPaint.setStrokeWidth(px);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderWidth > 0) {
            // A stroke is centered on its path, so the border is inset by half its width to keep
            // it inside the clip. Example: a 4px border on a 100×100 view gives a circle of radius
            // 48.
            float half = borderWidth / 2f;
            if (type == TYPE_CIRCLE) {
                // The circle's radius follows the smaller side of the view.
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f - half, borderPaint);
            } else {
                canvas.drawRoundRect(half, half, getWidth() - half, getHeight() - half, radius, radius, borderPaint);
            }
        }
    }
}
