/*
 * Draws a two-colour contribution bar with rounded ends: red grows from the left in proportion to
 * the left value, blue fills the rest, and an icon marks the split. setValues stores both totals
 * and requests a redraw. onSizeChanged records the size and prepares the icon. onDraw chooses
 * between an even split and a ratio split that is clamped, so neither colour shrinks below a
 * minimum width.
 */
package com.solvalio.live.pk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.solvalio.live.R;

/**
 * 描述: pk的贡献
 */
public class LivePkView extends View {

    public static final int RED_COLOR = Color.parseColor("#FF427F");
    public static final int BLUE_COLOR = Color.parseColor("#50B6FA");
    private int width, height;
    private int redColor, blueColor;
    private Paint paint;
    private long leftValue, rightValue;
    private Bitmap icon;
    private int imageResId;
    /**
     * This is the smallest share of the width a colour keeps when one side dominates; 0.12 of a
     * 400 px bar is 48 px.
     */
    private static float MIN_WIDTH_RATIO = 0.12f;

    public LivePkView(Context context) {
        this(context, null);
    }

    public LivePkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each attribute falls back to the built-in colour or the lightning drawable when it is
        // not set in XML.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LivePkView);
        redColor = typedArray.getColor(R.styleable.LivePkView_redColorValue, RED_COLOR);
        blueColor = typedArray.getColor(R.styleable.LivePkView_blueColorValue, BLUE_COLOR);
        imageResId = typedArray.getResourceId(R.styleable.LivePkView_imageDivideId, R.drawable.lightning_icon);
        typedArray.recycle();
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // The icon is built only on the first size change; later size changes reuse it at its
        // first height.
        if (icon == null) {
            Bitmap src = BitmapFactory.decodeResource(getContext().getResources(), imageResId);
            if(src.getWidth()== w && src.getHeight() == h){
                icon = src;
            }else {
                // Scaling keeps the aspect ratio at the view height: a 40x60 source in a 30 px
                // tall view becomes 20x30.
                icon = Bitmap.createScaledBitmap(src, (int) (height*1f/src.getHeight()*src.getWidth()),height, true);
                src.recycle();
            }
        }
    }

    private void drawProgress(Canvas canvas) {
        // The stroke is as thick as the view, so each line fills the full height. With the default
        // butt caps, the circles of radius height/2 drawn at both ends give the bar its rounded
        // ends.
        paint.setStrokeWidth(height);
        // Equal totals, including both zero, take this branch, which also keeps the ratio below
        // from dividing by a zero sum.
        if (leftValue == rightValue) {
            paint.setColor(redColor);
            canvas.drawCircle(height / 2, height / 2, height / 2, paint);
            canvas.drawLine(height / 2, height / 2, width / 2, height / 2, paint);

            paint.setColor(blueColor);
            canvas.drawLine(width / 2, height / 2, width - height / 2, height / 2, paint);
            canvas.drawCircle(width - height / 2, height / 2, height / 2, paint);

            canvas.drawBitmap(icon, (width - icon.getWidth()) / 2, 0, null);
            return;
        }
        // Left 300 and right 100 give a ratio of 0.75, so in a 400 px bar the split falls at x =
        // 300.
        float ratio = leftValue * 1.0f / (leftValue + rightValue);
        int coordinateX = (int) (width * ratio);
        // The clamp distance is the larger of 12% of the width and the height, so the split never
        // sits inside an end cap. Width 400 and height 30 give 48.
        int min = (int) (width * MIN_WIDTH_RATIO);
        if (min > height) {
            drawProgressAt(canvas, ratio, coordinateX, min);
        } else {
            drawProgressAt(canvas, ratio, coordinateX, height);
        }
    }

    private void drawProgressAt(Canvas canvas, float ratio, int coordinateX, int min) {
        // When the left share is too small, the split is pinned at min, so red still shows min
        // pixels.
        if (coordinateX <= min) {
            paint.setColor(redColor);
            canvas.drawCircle(height / 2, height / 2, height / 2, paint);
            canvas.drawLine(height / 2, height / 2, min, height / 2, paint);

            paint.setColor(blueColor);
            canvas.drawLine(min, height / 2, width - height / 2, height / 2, paint);
            canvas.drawCircle(width - height / 2, height / 2, height / 2, paint);

            canvas.drawBitmap(icon, min - icon.getWidth() / 2, 0, null);
        } else if (coordinateX >= width - min) {
            paint.setColor(blueColor);
            canvas.drawCircle(width - height / 2, height / 2, height / 2, paint);
            canvas.drawLine(width - min, height / 2, width - height / 2, height / 2, paint);

            paint.setColor(redColor);
            canvas.drawCircle(height / 2, height / 2, height / 2, paint);
            canvas.drawLine(height / 2, height / 2, width - min, height / 2, paint);

            // Shifting right by one halves the icon width, which centres the icon on the pinned
            // split.
            canvas.drawBitmap(icon, width - min - (icon.getWidth() >> 1), 0, null);
        } else {
            // Both branches draw the same shapes, meeting at coordinateX; only the painting order
            // differs.
            if (ratio > 0.5f) {
                paint.setColor(blueColor);
                canvas.drawLine(coordinateX, height / 2, width - height / 2, height / 2, paint);
                canvas.drawCircle(width - height / 2, height / 2, height / 2, paint);

                paint.setColor(redColor);
                canvas.drawCircle(height / 2, height / 2, height / 2, paint);
                canvas.drawLine(height / 2, height / 2, coordinateX, height / 2, paint);
            } else {
                paint.setColor(redColor);
                canvas.drawCircle(height / 2, height / 2, height / 2, paint);
                canvas.drawLine(height / 2, height / 2, coordinateX, height / 2, paint);

                paint.setColor(blueColor);
                canvas.drawLine(coordinateX, height / 2, width - height / 2, height / 2, paint);
                canvas.drawCircle(width - height / 2, height / 2, height / 2, paint);
            }
            // The icon is centred on the true split point.
            canvas.drawBitmap(icon, coordinateX - icon.getWidth() / 2, 0, null);
        }
    }

    public void setValues(long left, long right) {
        leftValue = left;
        rightValue = right;
        // The new values take effect only on the next draw, which postInvalidate schedules from
        // any thread.
        postInvalidate();
    }
}
