/*
 * Spawns small images at the bottom center of this layout and floats each one to the top edge
 * along a random curve while it fades out. addHeart builds an ImageView from a randomly picked
 * drawable and chains a short grow-in animation with a three-second Bezier flight. It removes the
 * view again when the animation ends. The drawables come from the array resource named by the
 * image_array attribute, and their size and the view size, captured in onSizeChanged, set the
 * ranges of every random point.
 */
package com.solvotix.common.component.base.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solvotix.common.component.util.BezierEvaluator;
import com.example.component_common.R;

import java.util.ArrayList;
import java.util.Random;

public class FavorLayout extends RelativeLayout {
    private int viewHeight;
    private int viewWidth;
    private int drawableWidth;
    private int drawableHeight;
    /**
     * Loaded once in the constructor; the first entry also fixes the size of every spawned view,
     * so the array must not be empty.
     */
    private Drawable[] drawables;
    private Random random = new Random();
    /**
     * Holds each started set until its RemoveViewListener drops it at the end of the animation.
     */
    private ArrayList<Animator> runningAnimators = new ArrayList<>();
    /**
     * One instance is shared by every spawned ImageView, so they all have the first drawable's
     * size and start at the bottom center.
     */
    private RelativeLayout.LayoutParams itemLayoutParams;
    private Interpolator[] interpolators;

    public FavorLayout(Context context) {
        this(context, null);
    }

    public FavorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FavorLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // get custom image
        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.FavorLayout);
        // Falls back to -1 when the attribute is absent from the XML.
        int imageRcsId = attrArray.getResourceId(
                R.styleable.FavorLayout_image_array, -1);
        attrArray.recycle();
        // Must run before initInterpolatorsAndSize, which reads drawables[0].
        loadDrawables(imageRcsId);
        initInterpolatorsAndSize();
    }

    /**
     * initialize interpolator args.
     */
    private void initInterpolatorsAndSize() {
        interpolators = new Interpolator[4];
        interpolators[0] = new LinearInterpolator();
        interpolators[1] = new AccelerateInterpolator();
        interpolators[2] = new DecelerateInterpolator();
        interpolators[3] = new AccelerateDecelerateInterpolator();
        // Every item uses the intrinsic size of the first drawable, whichever drawable it later
        // shows.
        drawableHeight = drawables[0].getIntrinsicHeight();
        drawableWidth = drawables[0].getIntrinsicWidth();
        itemLayoutParams = new RelativeLayout.LayoutParams(drawableWidth, drawableHeight);
        // Together these rules place a new item centered horizontally on the bottom edge, where
        // the curve below begins.
        itemLayoutParams.addRule(CENTER_HORIZONTAL, TRUE);
        itemLayoutParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
    }

    /**
     * load a collection of images.
     */
    private void loadDrawables(int imageRcsId) {
        TypedArray ar = getResources().obtainTypedArray(imageRcsId);
        int len = ar.length();
        drawables = new Drawable[len];
        for (int i = 0; i < len; i++) {
            // A slot that holds no resource reference yields id 0 from getResourceId.
            drawables[i] = getResources().getDrawable(ar.getResourceId(i, 0));
        }
        ar.recycle();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached because addHeart uses zero to detect that no layout has happened yet, and the
        // curve math uses these values as random bounds.
        viewWidth = w;
        viewHeight = h;
    }


    public void addHeart() {
        // isAttachedToWindow exists only from API 19, so on older devices this check is skipped
        // and only the size check applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isAttachedToWindow()) {
            return;
        }
        // Before the first layout both sizes are 0, and the random ranges in randomControlPoint
        // would be empty.
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(drawables[random.nextInt(drawables.length)]);
        imageView.setLayoutParams(itemLayoutParams);
        addView(imageView);
        Animator animator = createAnimator(imageView);
        // Runs after both phases finish, so the view stays in the layout for the full 500 + 3000
        // ms.
        animator.addListener(new RemoveViewListener(imageView));
        animator.start();
        runningAnimators.add(animator);
    }

    private Animator createAnimator(View target) {
        Animator enterAnimator = createEnterAnimator(target);
        ValueAnimator bezierAnimator = createBezierAnimator(target);
        AnimatorSet set = new AnimatorSet();
        // The grow-in phase plays first, then the curve flight, for 3500 ms in total.
        set.playSequentially(enterAnimator, bezierAnimator);
        // One of the four interpolators is picked per item, so items spawned together move at
        // different speeds along their curves.
        set.setInterpolator(interpolators[random.nextInt(4)]);
        set.setTarget(target);
        return set;
    }

    /**
     * create bezier animation.
     */
    private ValueAnimator createBezierAnimator(View target) {
        // The first control point is drawn from the upper half of the view and the second from the
        // lower half.
        BezierEvaluator evaluator = new BezierEvaluator(randomControlPoint(2),
                randomControlPoint(1));
        // The start y, viewHeight - drawableHeight, is the top of a bottom-aligned item, so the
        // flight begins where the view already sits. The end point lies on the top edge at a
        // random x in [0, width).
        ValueAnimator animator = ValueAnimator.ofObject(evaluator,
                new PointF((viewWidth / 2.0f), viewHeight - drawableHeight),
                new PointF(random.nextInt(getWidth()), 0));
        animator.addUpdateListener(new BezierUpdateListener(target));
        animator.setTarget(target);
        animator.setDuration(3000);
        return animator;
    }

    /**
     * random value for control point.
     */
    private PointF randomControlPoint(int part) {
        PointF pf = new PointF();
        // x lands in [drawableWidth/2, viewWidth - drawableWidth/2). For example, width 400 and
        // drawable width 40 give 20 to 379. nextInt needs viewWidth greater than drawableWidth.
        pf.x = random.nextInt(viewWidth - drawableWidth) + drawableWidth / 2;
        pf.y = random.nextInt(viewHeight / 2);
        // Part 1 shifts y into the lower half. With height 600, part 2 yields 0–299 and part 1
        // yields 300–599.
        if (part == 1) pf.y += (viewHeight / 2.0f);
        return pf;
    }

    /**
     * Bezier Animation listener
     */
    private static class BezierUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private View target;

        public BezierUpdateListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();
            // The curve x is the item's horizontal center, while the curve y sets its top edge.
            target.setX(pointF.x - target.getWidth() / 2.0f);
            target.setY(pointF.y);
            // Alpha falls linearly with this animator's fraction and reaches 0 at the top.
            target.setAlpha(1 - animation.getAnimatedFraction());
        }
    }

    private Animator createEnterAnimator(View target) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, ALPHA, 0.2f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, SCALE_X, 0.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, SCALE_Y, 0.2f, 1f);
        // With the pivot at the bottom center, the 0.2 to 1 scale grows the image upward from its
        // resting spot.
        target.setPivotX(drawableWidth / 2);
        target.setPivotY(drawableHeight);
        AnimatorSet enter = new AnimatorSet();
        enter.setDuration(500);
        enter.setInterpolator(new LinearInterpolator());
        enter.playTogether(alpha, scaleX, scaleY);
        enter.setTarget(target);
        return enter;
    }

    /**
     * remove ImageView listener.
     */
    private class RemoveViewListener extends AnimatorListenerAdapter {
        private View target;

        public RemoveViewListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Inner, non-static class, so it can call the outer layout's removeView and reach its
            // runningAnimators list.
            removeView(target);
            runningAnimators.remove(animation);
        }
    }
}
