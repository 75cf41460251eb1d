/*
 * Draws a full-screen cover image over the view and, while revealing, erases a growing or
 * shrinking circle at the center. The erased area shows whatever lies beneath. expandAndHide grows
 * the hole from 10 px to the half-diagonal and then hides the view. resume shows the view again
 * and shrinks the hole to 0 before calling back. The cover comes from the imageLayerId resource,
 * used either as a bitmap scaled to screen size or, failing decode, as a drawable.
 */
package com.solvotix.common.component.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.example.component_common.R;

public class LayerAnimationView extends View {
    public interface OnEndListener {
        void onEnd();
    }

    private Paint paint;

    //最大半径
    private int maxRadius;

    private int viewWidth;

    private int viewHeight;

    private int bgColor = Color.WHITE;

    /**
     * The current hole radius in pixels, rewritten on every animation frame.
     */
    private int radius = 10;

    private int imageLayerId;

    private long duration = 500;

    private Bitmap bitmap;

    private Drawable drawable;

    /**
     * While true, onDraw punches the hole; only resume sets it back to false, once its shrink
     * finishes.
     */
    private boolean isRevealing;

    public LayerAnimationView(Context context) {
        this(context, null);
    }

    public LayerAnimationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayerAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initPaint();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LayerAnimationView);

        // Defaults to 10 dp converted to pixels.
        radius = a.getDimensionPixelSize(R.styleable.LayerAnimationView_init_radius, dpToPx(10));
        bgColor = a.getColor(R.styleable.LayerAnimationView_bgcolor, Color.WHITE);
        duration = a.getColor(R.styleable.LayerAnimationView_duration, 500);
        imageLayerId = a.getResourceId(R.styleable.LayerAnimationView_imageLayerId, 0);

        a.recycle();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // A software layer renders the view into its own bitmap, so the CLEAR paint erases this
        // view's pixels instead of blending with what lies behind.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        if(imageLayerId != 0) {
            Bitmap temp = BitmapFactory.decodeResource(getContext().getResources(), imageLayerId);
            if(temp != null) {
                // The bitmap is stretched to the exact screen size so that, drawn at (0,0), it
                // covers the screen; the unscaled copy is then recycled.
                if(temp.getWidth() != ScreenUtils.getScreenWidth() || temp.getHeight() != ScreenUtils.getScreenHeight())  {
                    bitmap = Bitmap.createScaledBitmap(temp, ScreenUtils.getScreenWidth(),
                            ScreenUtils.getScreenHeight(), true);
                    temp.recycle();
                } else {
                    bitmap = temp;
                }
            } else {
                // decodeResource returns null for resources it cannot decode as a bitmap, so those
                // go through the Drawable path with screen-sized bounds.
                drawable = getContext().getResources().getDrawable(imageLayerId);
                drawable.setBounds(0, 0, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(bitmap != null) {
            canvas.drawBitmap(bitmap, 0 , 0, null);
        } else if(drawable != null) {
            drawable.draw(canvas);
        }
        if(isRevealing) {
            // The center is found by halving with >> 1, so a 1081 px width gives x = 540.
            canvas.drawCircle(viewWidth >> 1, viewHeight >> 1, radius, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The half-diagonal computed next is the distance from the center to a corner, the
        // smallest radius that clears the whole view. For 1080×1920 it is sqrt(540² + 960²) ≈
        // 1101.45, rounded by +0.5 to 1101.
        viewWidth = w;
        viewHeight = h;
        //勾股定理计算最大半径
        maxRadius = (int) (Math.sqrt(Math.pow(viewWidth >> 1, 2) + Math.pow(viewHeight >> 1, 2)) + 0.5);
    }

    public void expandAndHide() {
        if(!isRevealing) {
            isRevealing = true;
        }
        // Each run restarts at 10 px, whatever init_radius set.
        radius = 10;

        ValueAnimator valueAnimator = ValueAnimator.ofInt(radius, maxRadius);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            radius = (Integer) animation.getAnimatedValue();
            invalidate();
            // At the final frame the fully cleared view is removed from layout; isRevealing stays
            // true so resume can run.
            if(animation.getAnimatedFraction() == 1) {
                setVisibility(GONE);
            }
        });
        valueAnimator.start();
    }

    public void resume(OnEndListener onEndListener) {
        // Does nothing unless expandAndHide has run, because the shrink needs a revealed state.
        if(isRevealing) {
            setVisibility(VISIBLE);
            ValueAnimator valueAnimator = ValueAnimator.ofInt(maxRadius, 0);
            valueAnimator.setDuration(duration);
            valueAnimator.addUpdateListener(animation -> {
                radius = (Integer) animation.getAnimatedValue();
                invalidate();
                if(animation.getAnimatedFraction() == 1) {
                    // Clearing the flag and redrawing makes onDraw paint the full cover with no
                    // hole before the listener runs.
                    isRevealing = false;
                    invalidate();
                    if(onEndListener != null) {
                        onEndListener.onEnd();
                    }
                }
            });
            valueAnimator.start();
        }

    }

    /**
     * Returns this for chaining; it affects only animations started afterwards.
     */
    public LayerAnimationView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    private int dpToPx(int dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; at density 3, 10 dp gives 30 px.
        return (int) (dp * scale + 0.5f);
    }

}
