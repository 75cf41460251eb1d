/*
 * An image view that fits a drawable into its bounds, then lets the user pinch-zoom, double-tap
 * zoom, drag and fling it, all by editing one Matrix shown through ScaleType.MATRIX. Every touch
 * event goes to a ScaleGestureDetector and a GestureDetector. Their callbacks either change
 * mMatrix at once or load target values into AutoAnimRunnable, which reposts itself each frame,
 * applying scroller deltas to the same matrix until its scrollers finish. The first global layout
 * after an image is set computes the fit scale, the centering offsets and the zoom limits, and
 * every gesture reads those. Until that has run, the scale limits are still zero.
 */
package com.example.album.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

/**
 * Implements OnGlobalLayoutListener so that initImage runs once the view has a real size. The
 * listener is registered in onAttachedToWindow and removed in onDetachedFromWindow.
 */
public class ZoomImageView extends AppCompatImageView implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * When false, onDoubleTap and onScale consume the gesture without zooming, and onScaleEnd
     * skips the snap-back. Dragging and flinging still work.
     */
    private boolean canScale = true; //用来禁止图片缩放

    /**
     * mCurrentStatus holds one of these values. calculationZoomPoint only treats ZOOM_IN and
     * ZOOM_OUT specially, and onScroll leaves the status at MOVE after a drag.
     */
    public static final int STATUS_ZOOM_OUT = 2; /* 双指张开（scale >= 1） */
    public static final int STATUS_ZOOM_IN = 3;  /* 双指收拢（scale < 1） */
    public static final int STATUS_MOVE = 4;     /* 移动状态 */

    /**
     * A multiplier on the fit scale, not an absolute scale. For example, a fit scale of 0.5 gives
     * a maximum of 1.5. calculationZoomOutPoint also multiplies the current image size by it.
     */
    private static final int MAX_SCALE =3; // 最大允许缩放倍数

    /**
     * fling时允许的最大越界距离
     */
    private int MAX_FLING_OVER_SCROLL;

    /**
     * The single transform for the image. Gestures and animation frames post-multiply it in view
     * pixels, then push it with setImageMatrix.
     */
    private Matrix mMatrix;

    /** 初始化时的缩放比例，如果图片宽或高大于屏幕，此值将小于1 */
    private float mInitScaleRatio;
    /** 最大缩放比例，为初始缩放比例的 MAX_SCALE 倍 */
    private float mMaxScaleRatio;
    /**
     * These four values are written only by initImage. They record the centered offset and fitted
     * size at the fit scale, and the zoom-center calculations use them to return the image to this
     * layout.
     */
    private float mInitTranslateX;
    private float mInitTranslateY;
    private float mInitBitmapWidth;
    private float mInitBitmapHeight;

    /** ImageView当前宽度 */
    private int mWidth;
    /** ImageView当前高度 */
    private int mHeight;

    private  ScaleGestureDetector mScaleGestureDetector;
    private GestureDetector mGestureDetector;
    /**
     * One instance, shared by double-tap, fling and snap-back. Its isWorking flag blocks new
     * double-taps and flings while a run is in progress.
     */
    private AutoAnimRunnable mAutoAnimRunnable;

    /**
     * Ensures initImage runs once per image. The setImage* overrides clear it so that the next
     * layout pass refits the new drawable.
     */
    private boolean mOnce;

    /** 当前缩放状态 */
    private int mCurrentStatus;
    private PointF mScaleCenterPoint;
    private View.OnLongClickListener mOnLongClickListener;
    private OnClickListener mOnClickListener;


    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        // Chains to the three-argument constructor with -1 as the default style attribute.
        this(context, attrs, -1);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Converts 30 dp to pixels for the current density. At a density of 2 it gives 60 px.
        MAX_FLING_OVER_SCROLL = dp2px(context, 30);

        // ImageView 可以设置成MATRIX的 ScaleType，即所有的操作都是由矩阵中来完成的。
        setScaleType(ScaleType.MATRIX);

        // 创建一个MATRIX类的依赖。我们的所有缩放操作都是基于这个矩阵来处理的。
        mMatrix = new Matrix();
        mScaleCenterPoint = new PointF(); // 保存双指缩放的中点

        mAutoAnimRunnable = new AutoAnimRunnable();



        //Android 提供 ScaleGestureDetector 和 GestureDetector 这两个类，
        // 来对手势事件进行处理。通过 ScaleGestureDetector 就可以很方便的获取到缩放的比例。
        // 而通过 GestureDetector 则可以获取到单击、双击、滑动等这些事件。
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            //双击事件
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if(!canScale) return true;

                // Returning true still consumes the tap, so a second double-tap cannot stack a new
                // scale animation on one still running.
                if (mAutoAnimRunnable.isWorking) { // 正在still animating，双击无效；防止多个MotionEvent.ACTION_DOWN事件触发时，累加mScroller.startScroll()
                    return true;
                }
                // Aborts the scale and fling scrollers only. The snap-back translate scroller
                // keeps going.
                mAutoAnimRunnable.stop(); // 把于onFling()中触发的惯性滑动停止
                // 双击时，保存双击点的位置，进行缩放、放大
                float x = e.getX();
                // The tap point must be stored before withScale, because on the enlarging path
                // withScale reads mScaleCenterPointF.
                float y = e.getY();
                mAutoAnimRunnable.setScaleCenterPointF(new PointF(x, y));
                float currScale = getCurrentScale();
                // The small tolerance absorbs float drift after an animation. With a fit scale of
                // 0.5 and a max of 1.5, a double-tap at 0.5 animates to 1.5, while a tap at 0.8
                // animates back to 0.5.
                if (currScale > mInitScaleRatio + 0.000001f) {
                    // 双击时，保证可以恢复到最初的位置
                    mAutoAnimRunnable.withScale(currScale, mInitScaleRatio);
                } else {
                    // 双击时，放大到最大程度并以双击点为中点进行缩放
                    mAutoAnimRunnable.withScale(mInitScaleRatio, mMaxScaleRatio);
                }
                mAutoAnimRunnable.start(); // 惯性动作，使用Scroller进行平滑效果的展示
                return true;
            }

            //单击事件
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // onSingleTapConfirmed fires only after the double-tap timeout passes without a
                // second tap, so a double-tap never reaches the click listener.
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(ZoomImageView.this); // 在双击情况下不会回调onClick方法
                }
                return super.onSingleTapConfirmed(e);
            }

            //惯性滑动
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (mAutoAnimRunnable.isWorking) {
                    return false; // 正在still animating，不接收惯性滑动
                }
                if (e2.getPointerCount() > 1) {
                    return false; // 多个手指时不响应fling，交给 mScaleGestureDetector
                }
                // 图片任一边缘未超出控件时，该方向不进行惯性滑动
                RectF rectF = getCurrentScaleRectF();
                // An axis keeps its velocity only when the image overflows both edges on that
                // axis. With a view width of 720 and an image spanning left -50 to right 600, the
                // right edge is inside the view, so velocityX is zeroed.
                if (rectF.left >= 0 || rectF.right <= mWidth) {
                    velocityX = 0;
                }
                if (rectF.top >= 0 || rectF.bottom <= mHeight) {
                    velocityY = 0;
                }
                // withFling turns the velocities into scroller bounds, and start begins the frame
                // loop that applies the fling deltas.
                mAutoAnimRunnable.withFling(velocityX, velocityY);
                mAutoAnimRunnable.start();
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            //滑动事件
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                    float distanceX, float distanceY) {
                // stop aborts the scrollers, but isWorking stays true until the next run call
                // finds nothing left to do. The single-finger branch below therefore skips this
                // event, and dragging resumes on later scroll events.
                if (mAutoAnimRunnable.isWorking) { // in animation，停止动画，说明用户想手动控制
                    mAutoAnimRunnable.stop();
                }
                if (e2.getPointerCount() == 1 && !mAutoAnimRunnable.isWorking) {
                    RectF rectF = getCurrentScaleRectF();
                    // Keeps a ViewPager parent from taking over the drag while the image is larger
                    // than the view.
                    requestInterceptTouchEvent(rectF);
                    mCurrentStatus=STATUS_MOVE;
                    // distanceX and distanceY are the previous position minus the current one, so
                    // they are negated into a translation. checkBorder then clamps that
                    // translation and applies it to mMatrix.
                    checkBorder(-distanceX, -distanceY);
                    setImageMatrix(mMatrix);
                    return true;
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            //Down事件
            @Override
            public boolean onDown(MotionEvent e) {
                // Asking at ACTION_DOWN lets the ViewPager release interception before it can
                // claim the gesture.
                RectF rectF = getCurrentScaleRectF();
                requestInterceptTouchEvent(rectF);
                return super.onDown(e);
            }

            //长按事件
            @Override
            public void onLongPress(MotionEvent e) {
                if (mOnLongClickListener != null) {
                    mOnLongClickListener.onLongClick(ZoomImageView.this);
                }
            }
        });


        //获取缩放事件
        mScaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            //开始缩放
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if(!canScale) return true;/*禁止图片缩放*/

                // The factor is relative to the previous scale event, not to the start of the
                // pinch.
                float scale = detector.getScaleFactor();
                if (scale >= 1) { // 放大时 scale >= 1
                    mCurrentStatus = STATUS_ZOOM_OUT;
                } else {
                    mCurrentStatus = STATUS_ZOOM_IN;
                }

                float currScale = getCurrentScale(); // 当前缩放比例
                // 只有在未达到最大比例时放大、或未达到初始比例时缩小，才进行缩放
                if(mCurrentStatus == STATUS_ZOOM_OUT && currScale < mMaxScaleRatio || mCurrentStatus == STATUS_ZOOM_IN && currScale > mInitScaleRatio){
                    float targetScale = currScale * scale;
                    if (targetScale > mMaxScaleRatio) { // 不能超过最大缩放比例
                        // Clamps the per-event factor so the result lands on the limit. With a
                        // current scale of 1.4, a max of 1.5 and a factor of 1.2, the target of
                        // 1.68 is too large, so the factor becomes 1.5/1.4, about 1.071.
                        scale = mMaxScaleRatio / currScale;
                    } else if (targetScale < mInitScaleRatio) { // 不能小于最小缩放比例
                        scale = mInitScaleRatio / currScale;
                    }
                    // The focus point is replaced by a computed center that depends on the
                    // direction set above.
                    mScaleCenterPoint = calculationZoomPoint(detector.getFocusX(), detector.getFocusY());
                    mMatrix.postScale(scale, scale, mScaleCenterPoint.x, mScaleCenterPoint.y);
                    setImageMatrix(mMatrix);
                }
                return true;
            }


            //结束缩放
            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if(canScale)/*禁止图片缩放*/
                    doTranslateReset(); // 缩放完之后，判断平移是否图片越出边界
                super.onScaleEnd(detector);
            }
        });

    }



    /** 设置能运行缩放、平移动画的Runnable */
    private class AutoAnimRunnable implements Runnable {

        /**
         * Set by start and cleared only inside run, once a frame finds the fling, translate and
         * scale scrollers all finished.
         */
        private boolean isWorking;
        /**
         * Animates the scale as an integer: the value times 10000000 on the X axis, with Y unused.
         */
        private Scroller mScroller;
        private OverScroller mTranslateScroller;

        private OverScroller mFlingScroller;
        private PointF mScaleCenterPointF;
        /**
         * The last scroller positions. Each frame applies only the change since the previous
         * frame, because mMatrix accumulates translations.
         */
        int mLastTranslateX;
        int mLastTranslateY;
        int mLastFlingX;
        int mLastFlingY;

        public void setScaleCenterPointF(PointF scaleCenterPointF) {
            mScaleCenterPointF = scaleCenterPointF;
        }

        public AutoAnimRunnable() {
            // Uses the enclosing view's context. This inner class is created in the view
            // constructor after super, so the context is already set.
            Context context = getContext();
            DecelerateInterpolator interpolator = new DecelerateInterpolator();
            mScroller = new Scroller(context, interpolator);
            mFlingScroller = new OverScroller(context, interpolator);
            mTranslateScroller = new OverScroller(context, interpolator);
        }

        @Override
        public void run() {
            // Stays true only if none of the three scrollers advanced this frame.
            boolean isFinished = true;
            // in fling scroll animation，处理惯性滑动时的偏移
            if (mFlingScroller.computeScrollOffset()) { // #computeScrollOffset 为true说明在此方法调用的时候动画还没有结束
                int dx = mFlingScroller.getCurrX() - mLastFlingX;
                int dy = mFlingScroller.getCurrY() - mLastFlingY;
                mLastFlingX = mFlingScroller.getCurrX();
                mLastFlingY = mFlingScroller.getCurrY();
                // Fling and snap-back deltas are both applied in the same frame if both scrollers
                // are active.
                mMatrix.postTranslate(dx, dy);
                isFinished = false;
            }

            // in translate animation，处理缩放结束后X、Y方向的越界回弹动画
            if (mTranslateScroller.computeScrollOffset()) {
                int dx = mTranslateScroller.getCurrX() - mLastTranslateX;
                int dy = mTranslateScroller.getCurrY() - mLastTranslateY;
                mLastTranslateX = mTranslateScroller.getCurrX();
                mLastTranslateY = mTranslateScroller.getCurrY();
                mMatrix.postTranslate(dx, dy);
                isFinished = false;
            }

            // in scale animation，处理缩放时的效果
            if (mScroller.computeScrollOffset()) {
                // Decodes the scroller position back to a scale. For example, 15000000 becomes
                // 1.5.
                float currentScale = mScroller.getCurrX() / 10000000f; // 获取当前MATRIX目标比例值
                // Dividing the target by the current scale gives the factor that lands the matrix
                // on the target. At a current scale of 1.0 and a target of 1.2, the factor is 1.2.
                float factor = currentScale / getCurrentScale(); // 计算需要缩放的因子
                mMatrix.postScale(factor, factor, mScaleCenterPointF.x, mScaleCenterPointF.y);
                isFinished = false;
            }

            if (!isFinished) { // 动画未结束，继续下一帧
                setImageMatrix(mMatrix);
                // post queues the next frame on the view's UI thread, so frames run one after
                // another and never in parallel.
                post(this);
            } else {
                isWorking = false;
            }
        }

        void start() {
            isWorking = true;
            // The first frame runs on a later main-thread pass, not synchronously inside the
            // gesture callback.
            post(this);
        }

        public void stop() {
            // Leaves the translate scroller and isWorking untouched. isWorking is cleared by the
            // next run that finds everything finished.
            mScroller.abortAnimation();
            mFlingScroller.abortAnimation();
        }

        /** 设置滑动，滑动时X、Y方向同时进行 */
        public void withFling(float velocityX, float velocityY) {
            // The fling position is an abstract counter whose range equals how far the image can
            // still travel. With left -200, right 1000 and a view width of 720, a positive
            // velocity runs from 0 within 0 to 200, while a negative one starts at
            // Integer.MAX_VALUE and runs down within MAX_VALUE-280 to MAX_VALUE.
            RectF rectF = getCurrentScaleRectF();

            // 让mFlingScroller在图片可滑动的范围内进行惯性滑动，超出范围时回弹
            mLastFlingX = velocityX < 0 ? Integer.MAX_VALUE : 0;
            // 图片在滑动方向上可滑动的距离
            int startValue = (int) (velocityX > 0 ? Math.abs(rectF.left) : rectF.right - mWidth);
            // limit
            int minValue, maxValue;
            if (velocityX < 0) {
                minValue = Integer.MAX_VALUE - startValue;
                maxValue = Integer.MAX_VALUE;
            } else {
                minValue = 0;
                maxValue = startValue;
            }
            // Over-scroll is allowed only when the available travel is at least twice
            // MAX_FLING_OVER_SCROLL. At 60 px, a travel of 100 px gets none.
            int overScrollValue = Math.abs(startValue) < MAX_FLING_OVER_SCROLL * 2 ? 0 : MAX_FLING_OVER_SCROLL;
            mLastFlingY = velocityY < 0 ? Integer.MAX_VALUE : 0;
            int startValueY = (int) (velocityY > 0 ? Math.abs(rectF.top) : rectF.bottom - mHeight);
            int minValueY, maxValueY;
            if (velocityY < 0) {
                minValueY = Integer.MAX_VALUE - startValueY;
                maxValueY = Integer.MAX_VALUE;
            } else {
                minValueY = 0;
                maxValueY = startValueY;
            }
            int overScrollValueY = Math.abs(startValueY) < MAX_FLING_OVER_SCROLL * 2 ? 0 : MAX_FLING_OVER_SCROLL;
            // A zeroed velocity pins that axis's range to 0 to 0, so the fling does not move it.
            if (velocityX == 0) {
                minValue = 0;
                maxValue = 0;
            }
            if (velocityY == 0) {
                minValueY = 0;
                maxValueY = 0;
            }
            // 初始化Fling Scroller
            mFlingScroller.fling(mLastFlingX, mLastFlingY, (int) velocityX, (int) velocityY,
                    minValue, maxValue, minValueY, maxValueY, overScrollValue, overScrollValueY); // X、Y方向同时fling
        }

        /**
         * When shrinking, the center is the fixed point that lands the image back on its initial
         * offset. When enlarging, the stored tap point is clamped first. The scale is encoded as
         * an integer: going from 0.5 to 1.5 starts at 5000000 and moves by 10000000.
         */
        public void withScale(float from, float to) {
            if (from > to) {
                mScaleCenterPointF = calculationZoomInPoint();
            } else {
                mScaleCenterPointF = calculationZoomOutPoint(mScaleCenterPointF.x, mScaleCenterPointF.y); // 由于双击/多指缩放，图片的位置会发生偏移
            }
            // 为了在双击时能够有惯性渐变的作用，使用 scroller 处理惯性动画
            // 比例放大10000000倍后转为整数交给 scroller 计算
            mScroller.startScroll((int) (from * 10000000), 0, (int) ((to - from) * 10000000), 0);
        }

        public void withTranslate(int dx, int dy) {
            mLastTranslateX = 0;
            mLastTranslateY = 0;
            // The snap-back always starts from 0, which is why the last positions are reset just
            // above, and it moves by the given pixel offsets.
            mTranslateScroller.startScroll(0, 0, dx, dy);
        }
    }



    public static int dp2px(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Converts using the display density of the context's resources and truncates toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }



    /** 获取当前图片的缩放比例 */
    private float getCurrentScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        // Reading only the X scale is valid here, because every postScale in this class uses the
        // same factor for both axes.
        return values[Matrix.MSCALE_X]; // 获取X轴方向的值
    }

    /** 缩放、平移时矩形的上下左右的值，相对于初始状态，即最初时上下左右的值为初始的坐标，最终为移动后的位置 */
    private RectF getCurrentScaleRectF() {
        RectF rectF = new RectF();
        Matrix matrix = mMatrix;
        Drawable d = getDrawable(); // 获取图片，如果没有就为空
        if (null != d) {
            // 设置原始高宽
            rectF.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()); // 获取图片的大小，为默认值，即为初始值大小
            // 获取变化后的坐标或者大小
            matrix.mapRect(rectF); // 初始值大小经过矩阵运算后获得最终的坐标、大小
        }
        // With no drawable the rectangle stays all zeros, so callers see a zero-size image that
        // counts as fitting the view.
        return rectF;

    }


    /** 根据图片和控件的宽高计算初始缩放比例，并使图片居中显示 */
    private void initImage() {
        // The matrix is reset before the drawable check. Without a drawable it stays the identity,
        // and the init fields keep their previous values.
        mMatrix.reset();
        mWidth = getWidth();
        mHeight = getHeight();
        Drawable drawable = getDrawable();
        if (null == drawable) {
            return;
        }
        int dw = drawable.getIntrinsicWidth(); // 原图的实际宽高
        int dh = drawable.getIntrinsicHeight();
        float scaleProportion = 1.0f; // 默认不缩放

        // 如果图片的“宽”<= 控件的“宽”，且图片的“高”> 控件的“高”，需要“缩小”
        // 等比例将图片缩小至控件的高即可
        if (dw <= mWidth && dh > mHeight) {
            // Example: an 800x3000 image in a 1000x1500 view scales to 1500/3000 = 0.5.
            scaleProportion = mHeight * 1.0f / dh;
        }
        // 如果图片的“宽”> 控件的“宽”，且图片的“高”<= 控件的“高”，需要“缩小”
        // 等比例将图片缩小至控件的宽即可
        if (dw > mWidth && dh <= mHeight) {
            // Example: a 2000x1000 image in a 1000x1500 view scales to 1000/2000 = 0.5.
            scaleProportion = mWidth * 1.0f / dw;
        }

        // Images smaller on both axes are enlarged, so the fit scale can exceed 1. Example:
        // 500x300 in 1000x1500 gives min(2, 5) = 2, and 3000x4000 gives min(0.333, 0.375) = 0.333.
        // Exact matches on one axis fall through and keep 1.0.
        if ((dw < mWidth && dh < mHeight) || (dw > mWidth && dh > mHeight)) {
            scaleProportion = Math.min(mWidth * 1.0f / dw, mHeight * 1.0f / dh);
        }
        // Centers the fitted image. For 3000x4000 at 0.333 in 1000x1500, X is 0 and Y is
        // (1500-1333)/2, about 83.
        float translateX = (mWidth - dw * scaleProportion) / 2f;
        float translateY = (mHeight - dh * scaleProportion) / 2f;
        mInitScaleRatio = scaleProportion;
        mMaxScaleRatio = MAX_SCALE * mInitScaleRatio;
        mInitTranslateX = translateX;
        mInitTranslateY = translateY;
        // Scaling first and then translating with post calls keeps the offsets in view pixels,
        // unaffected by the scale.
        mMatrix.postScale(mInitScaleRatio, mInitScaleRatio); // 按合适的比例缩放
        mMatrix.postTranslate(mInitTranslateX, mInitTranslateY);
        mInitBitmapWidth = mInitScaleRatio * dw;
        mInitBitmapHeight = mInitScaleRatio * dh;
        setImageMatrix(mMatrix);

    }

    @Override
    public void onGlobalLayout() {
        // onGlobalLayout fires on every layout pass. Without this guard, each pass would reset any
        // zoom the user had applied.
        if (!mOnce) { // 保证只执行一次布局
            initImage();
            mOnce = true;
        }
    }


    /** 根据当前缩放比例，判断图片边界并对越界情况进行修复 */
    private void checkBorder(float dx, float dy) {
        RectF rect = getCurrentScaleRectF();
        // A drag is ignored entirely while the image fits within the view on both axes.
        if (rect.width() <= mWidth && rect.height() <= mHeight) {// 宽高小于屏幕宽高
            return;
        }
        if (rect.width() > mWidth) {// 宽大于屏幕
            // Clamps so no gap opens at an edge. With a view width of 720, left -50, right 1200
            // and dx 100, left+dx would be 50, so dx becomes 50 and the left edge lands on 0.
            if (rect.left + dx > 0) { // 左移时不能超出左边界
                dx = -rect.left;
            }
            if (rect.right + dx < mWidth) { // 右移时不能超出右边界
                dx = mWidth - rect.right;
            }
        } else {// 宽等于或小于屏幕
            // An axis that fits inside the view never moves when dragged.
            dx = 0;
        }

        if (rect.height() > mHeight) {// 高大于屏幕
            if (rect.top + dy > 0) { // 上移时不能超出上边界
                dy = -rect.top;
            }
            if (rect.bottom + dy < mHeight) {
                dy = mHeight - rect.bottom; // 下滑时不能超出下边界
            }
        } else {
            dy = 0;
        }
        if (dx != 0 || dy != 0) {
            mMatrix.postTranslate(dx, dy);
        }
    }

    /**
     * 图片宽或高超出控件时，禁止父控件 ViewPager 拦截触摸事件
     */
    private void requestInterceptTouchEvent(RectF rect) {
        // Both sizes are truncated to int before comparing, so overflow of less than one pixel
        // does not count.
        if ((int) rect.width() > mWidth || (int) rect.height() > mHeight) {// 不允许父控件对事件拦截
            if (getParent() instanceof ViewPager) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    /** 横向、纵向居中 */
    private boolean isImageCenterWidth(RectF rect) {
        // Treats the image as centered when its rounded left edge is within 1 px of the centered
        // position. This avoids a snap-back that would move nothing.
        return Math.abs(Math.round(rect.left) - (mWidth - rect.width()) / 2f) < 1;
    }

    private boolean isImageCenterHeight(RectF rect) {
        return Math.abs(Math.round(rect.top) - (mHeight - rect.height()) / 2f) < 1;
    }

    /**
     * 在移动和缩放情况下，判断边距距离，以及修正位置
     */
    private void doTranslateReset() {
        RectF rect = getCurrentScaleRectF();
        int dx = 0, dy = 0;

        if (rect.width() <= mWidth) {
            if (!isImageCenterWidth(rect)) {
                // dx is the current position minus the goal, and it is negated when passed to
                // withTranslate. With a view width of 720, an image width of 500 and left 200, the
                // goal is 110 and dx is 90, so the image moves -90.
                dx = -(int) ((mWidth - rect.width()) / 2f - rect.left);
            }
        } else {
            if (rect.left > 0) {
                // An overflowing image is only pulled back to its nearer edge. When neither edge
                // has a gap, dx stays 0.
                dx = (int) rect.left; // 图片左边缘离开容器左边缘，回弹至紧贴左边缘
            } else if (rect.right < mWidth) {
                dx = (int) (rect.right - mWidth); // 图片右边缘离开容器右边缘，回弹至紧贴右边缘
            }
        }

        if (rect.height() <= mHeight) {
            if (!isImageCenterHeight(rect)) {
                dy = -(int) ((mHeight - rect.height()) / 2f - rect.top);
            }
        } else {
            if (rect.top > 0) {
                dy = (int) rect.top;
            } else if (rect.bottom < mHeight) {
                dy = (int) (rect.bottom - mHeight);
            }
        }
        if (dx != 0 || dy != 0) {
            // Stops a running fling so it does not keep translating while the snap-back animates.
            if (!mAutoAnimRunnable.mFlingScroller.isFinished()) { // 如果没有回弹完（非完全静止），立刻停止动画
                mAutoAnimRunnable.mFlingScroller.abortAnimation();
            }
            mAutoAnimRunnable.withTranslate(-dx, -dy); // 处理越界回弹时X、Y方向的动画
            mAutoAnimRunnable.start();
        }
    }




    /** 计算缩放时的中心点坐标 */
    private PointF calculationZoomPoint(float scaleCenterX, float scaleCenterY) {
        PointF pointF = new PointF(scaleCenterX, scaleCenterY);
        RectF rectF = getCurrentScaleRectF();
        if (mCurrentStatus == STATUS_ZOOM_IN) { // 双指收拢时，以能回到初始位置的点为中心
            // Shrinking uses the fixed point that lands on the initial layout. The image never
            // drifts off-center, and reaching the fit scale restores the fit offsets too.
            pointF.set(calculationZoomInPoint());
        } else if (mCurrentStatus == STATUS_ZOOM_OUT) { // 双指张开时...
            // 图片未铺满控件的方向，以控件中心为缩放中心
            if (rectF.width() < mWidth) { // 图片宽度小于控件宽度
                // On an axis where the image is narrower than the view, it grows from the view's
                // center. The integer division truncates, so an odd width loses half a pixel.
                pointF.x = mWidth / 2;
            }
            if (rectF.height() < mHeight) {
                pointF.y = mHeight / 2;
            }
        }
        return pointF;
    }

    /** 即恢复图片原始的状态，自动回弹时的中心点 */
    private PointF calculationZoomInPoint() {
        PointF pointF = new PointF();
        // c is the current scale relative to the fit scale. Scaling by 1/c about p maps left to
        // the initial offset when p = (c*initX - left)/(c-1). With c = 2, initX = 0 and left =
        // -300, p is 300, and -300 scaled by 0.5 about 300 gives 0. Both callers reach this only
        // when the current scale is above the fit scale, so the divisor is positive.
        float currScale = getCurrentScale() / mInitScaleRatio; // 当前缩放比例 相对于 初始时的比例
        RectF scaleRectF = getCurrentScaleRectF(); // 缩放后的矩形坐标
        float leftDiff = currScale * mInitTranslateX - scaleRectF.left;
        float topDiff = currScale * mInitTranslateY - scaleRectF.top;
        pointF.x = leftDiff / (currScale - 1f);
        pointF.y = topDiff / (currScale - 1f);
        return pointF;
    }

    /** 图片放大时的中心点坐标 */
    private PointF calculationZoomOutPoint(float scaleCenterX, float scaleCenterY) {
        PointF pointF = new PointF();
        RectF scaleRectF = getCurrentScaleRectF();
        // If even a MAX_SCALE enlargement of the current width stays narrower than the view, the
        // zoom centers horizontally.
        if (scaleRectF.width() * MAX_SCALE < mWidth) { // 放大到最大后仍小于控件宽度，以控件中心为缩放中心
            pointF.x = mWidth / 2;
        } else { // 缩放中心限制在离图片边缘一定距离的范围内
            // Keeps the center inside the fitted image, inset by half the initial margin. With a
            // view width of 1000, a fitted width of 600 and an offset of 200, a tap at 250 becomes
            // 300, and a tap past 700 becomes 700.
            float tmpLeft = mInitTranslateX / 2f;
            if (scaleCenterX < mInitTranslateX + tmpLeft) {
                pointF.x = mInitTranslateX + tmpLeft;
            } else if (scaleCenterX > mInitTranslateX + mInitBitmapWidth - tmpLeft) {
                pointF.x = mWidth - mInitTranslateX - tmpLeft;
            } else {
                pointF.x = scaleCenterX;
            }
        }

        if (scaleRectF.height() * MAX_SCALE < mHeight) {
            pointF.y = mHeight / 2;
        } else {
            // The vertical rule matches the horizontal one. It uses the initial top offset and
            // fitted height in the same way.
            float tmpTop = mInitTranslateY / 2;
            if (scaleCenterY < mInitTranslateY + tmpTop) {
                pointF.y = mInitTranslateY + tmpTop;
            } else if (scaleCenterY > mInitTranslateY + mInitBitmapHeight - tmpTop) {
                pointF.y = mHeight - mInitTranslateY - tmpTop;
            } else {
                pointF.y = scaleCenterY;
            }
        }
        return pointF;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered while attached, so the first layout after attaching, or after a new image,
        // reaches initImage.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }


    @Override // 将touch事件交给 ScaleGestureDetector、GestureDetector
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to both detectors. Returning true keeps the whole gesture stream, and
        // the base class handling is skipped, so clicks come only from the gesture callbacks.
        mScaleGestureDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }


    public void setCanScale(boolean b) {
        canScale = b; //设置为 false 禁止图片缩放
    }

    @Override
    public void setImageBitmap(Bitmap bm) { // 为了再次切换图片时还能回到初始化时
        super.setImageBitmap(bm);
        // Clearing the flag lets the next global layout refit and recenter the new image. The
        // other two setters below do the same.
        mOnce = false;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        mOnce = false;
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        mOnce = false;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // The listener is stored locally instead of being passed to the base class. It is called
        // only from onSingleTapConfirmed.
        mOnClickListener = listener;
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener listener) {
        // The listener is stored locally and called only from the GestureDetector's onLongPress
        // callback.
        mOnLongClickListener = listener;
    }

}
