/*
 * Draws a number between an optional prefix and postfix, and animates a change as the old value
 * sliding out while the new one slides in, optionally followed by a shrink-and-grow pulse. Each
 * number setter stores a numberType that picks the format, and updateText rebuilds the strings and
 * the size estimate. flip starts a ValueAnimator whose FlipUpdateListener writes offsets and text
 * size into package-private fields that onDraw reads. FlipAnimatorListener commits the new value
 * when the animation ends. Set the new number before calling flip so updateText sees it.
 */
package com.solvalio.live.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.solvalio.live.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberFlipView extends View {
    private final String tag = "NumberFlipView";
    /**
     * 1 while a flip runs, otherwise 0.
     */
    int animationState;

    /**
     * With 1, the new text enters from above and the old text leaves downward; any other value
     * reverses this.
     */
    int direction = 0;
    /**
     * Extra space after the digits, half the font size, e.g. 50 gives 25.
     */
    private int gap;
    private int measuredWidth;
    /**
     * Also used by FlipUpdateListener as the slide distance.
     */
    int measuredHeight;
    long duration = 1500L;
    long durationScaleSmall = 0L;
    long durationScaleBig = 0L;
    /**
     * 1 shows an integer and is blank when the value is 0 or less; 2 shows two decimals; 3 shows a
     * whole number.
     */
    private int numberType = 2;
    OnEndListener endListener = null;
    private DecimalFormat decimalFormat;
    private DecimalFormat integerFormat;
    private String prefixString = "";
    private String postfixString = "";
    float currentOffset;
    private String currentText = "";
    float previousNumber;
    private String previousText = "";
    float previousOffset;
    /**
     * Holds prefix, the longer number string and postfix; it is used only for sizing.
     */
    private String text = "";
    private Paint affixPaint = new Paint(5);
    Paint numberPaint = new Paint(5);
    private Rect textBounds = new Rect();
    float fontSize = 50.0F;
    float fontScaleBigSize = 60.0F;
    float fontScaleSmallSize = 30.0F;
    float number;

    public NumberFlipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberFlipView);
        int textColor = typedArray.getColor(R.styleable.NumberFlipView_textColor, 0xFF000000);
        this.fontSize = typedArray.getDimension(R.styleable.NumberFlipView_fontSize, this.fontSize);

        this.fontScaleBigSize = typedArray.getDimension(R.styleable.NumberFlipView_fontScaleBigSize, this.fontScaleBigSize);
        this.fontScaleSmallSize = typedArray.getDimension(R.styleable.NumberFlipView_fontScaleSmallSize, this.fontScaleSmallSize);
        this.prefixString = typedArray.getString(R.styleable.NumberFlipView_prefixString);
        this.postfixString = typedArray.getString(R.styleable.NumberFlipView_postfixString);
        this.number = typedArray.getFloat(R.styleable.NumberFlipView_number, this.number);
        this.numberType = typedArray.getInt(R.styleable.NumberFlipView_numberType, this.numberType);
        this.duration = (long) typedArray.getInt(R.styleable.NumberFlipView_duration, (int) this.duration);
        this.durationScaleSmall = (long) typedArray.getInt(R.styleable.NumberFlipView_durationScaleSmall, (int) this.durationScaleSmall);
        this.durationScaleBig = (long) typedArray.getInt(R.styleable.NumberFlipView_durationScaleBig, (int) this.durationScaleBig);
        // Derived after the XML font size is read, so it follows that size.
        this.gap = Math.round(this.fontSize * 0.5F);
        this.affixPaint.setColor(textColor);
        this.affixPaint.setTextSize(this.fontSize);
        this.numberPaint.setColor(textColor);
        this.numberPaint.setTextSize(this.fontSize);
        // The formatters are created here as well, since onFinishInflate runs after this call
        // and never runs when the view is built from code.
        decimalFormat = new DecimalFormat("##0.00");
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        integerFormat = new DecimalFormat("##0");
        integerFormat.setRoundingMode(RoundingMode.DOWN);
        // updateText needs the formatters, so they must exist before this call.
        this.updateText();
        this.postInvalidate();
    }

    public NumberFlipView(Context context) {
        this(context, null);
    }

    public NumberFlipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = this.getPaddingLeft();
        int baseLine = this.getHeight();
        int digitalWidth = 0;
        // Both numbers are centred in one slot, sized from the longer string plus gap, and the
        // baseline centres the text vertically. The slot is measured with affixPaint at fontSize,
        // not with the animated number size.
        if (!TextUtils.isEmpty(this.currentText) || !TextUtils.isEmpty(this.previousText)) {
            String maxOne = "";
            if (this.currentText.length() > this.previousText.length()) {
                maxOne = this.currentText;
            } else {
                maxOne = this.previousText;
            }

            this.affixPaint.getTextBounds(maxOne, 0, maxOne.length(), this.textBounds);
            digitalWidth = this.textBounds.width();
            digitalWidth += gap;
            baseLine = this.getHeight() / 2 + this.textBounds.height() / 2;
            // With no current text, the slot collapses so the postfix follows the prefix directly.
            if (TextUtils.isEmpty(currentText)) {
                digitalWidth = 0;
            }
        }


        if (!TextUtils.isEmpty(this.prefixString)) {
            this.affixPaint.getTextBounds(this.prefixString, 0, this.prefixString.length(), this.textBounds);
            int width = this.textBounds.width();
            canvas.drawText(this.prefixString, (float) left, (float) baseLine, this.affixPaint);
            left += width;
        }

        // The old value is drawn only during a flip, at the offset the update listener set.
        if (!TextUtils.isEmpty(this.previousText) && this.isAnimating()) {
            this.numberPaint.getTextBounds(this.previousText, 0, this.previousText.length(), this.textBounds);
            int width = this.textBounds.width();
            // Centred in the slot with integer division, e.g. slot 125 and width 80 give left +
            // 22.
            canvas.drawText(this.previousText, (float) (left + (digitalWidth - width) / 2), previousOffset + getHeight() / 2 + textBounds.height() / 2, this.numberPaint);
        }

        if (!TextUtils.isEmpty(this.currentText)) {
            this.numberPaint.getTextBounds(this.currentText, 0, this.currentText.length(), this.textBounds);
            int width = this.textBounds.width();
            canvas.drawText(this.currentText, (float) (left + (digitalWidth - width) / 2), currentOffset + getHeight() / 2 + textBounds.height() / 2, this.numberPaint);
        }

        left += digitalWidth;
        if (!TextUtils.isEmpty(this.postfixString)) {
            this.affixPaint.getTextBounds(this.postfixString, 0, this.postfixString.length(), this.textBounds);
            this.textBounds.width();
            canvas.drawText(this.postfixString, (float) left, (float) baseLine, this.affixPaint);
        }

    }


    /**
     * Rebuilds the formatters after XML inflation.
     */
    protected void onFinishInflate() {
        super.onFinishInflate();
        decimalFormat = new DecimalFormat("##0.00");
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        integerFormat = new DecimalFormat("##0");
        integerFormat.setRoundingMode(RoundingMode.DOWN);
    }

    /**
     * Under AT_MOST the size estimated by measureSize is used; otherwise the spec size is used.
     * The result is stored so the slide distance matches the real height.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.AT_MOST == MeasureSpec.getMode(widthMeasureSpec)) {
            widthSize = this.measuredWidth;
        }

        if (MeasureSpec.AT_MOST == MeasureSpec.getMode(heightMeasureSpec)) {
            heightSize = this.measuredHeight;
        }

        this.measuredWidth = widthSize;
        this.measuredHeight = heightSize;
        this.setMeasuredDimension(widthSize, heightSize);
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setDurationScaleBig(long durationScaleBig) {
        this.durationScaleBig = durationScaleBig;
    }

    public void setDurationScaleSmall(long durationScaleSmall) {
        this.durationScaleSmall = durationScaleSmall;
    }

    /**
     * Forces the two-decimal format; rounding DOWN turns 3.999 into "3.99".
     */
    public void setNumber(float number) {
        this.number = number;
        this.numberType = 2;
        this.updateText();
        this.postInvalidate();
    }

    public float getNumber() {
        return this.number;
    }

    public void setOnEndListener(OnEndListener endListener) {
        this.endListener = endListener;
    }

    public void setPostfixString(String postfixString) {
        this.postfixString = postfixString;
    }

    public String getPostfixString() {
        return this.postfixString;
    }

    public void setPrefixString(String prefixString) {
        this.prefixString = prefixString;
    }

    public String getPrefixString() {
        return this.prefixString;
    }

    private void measureSize() {
        // The gap is added only when there is current text, matching the slot width in onDraw.
        this.affixPaint.getTextBounds(this.text, 0, this.text.length(), this.textBounds);
        if (!TextUtils.isEmpty(this.currentText)) {
            this.measuredWidth = this.getPaddingLeft() + this.getPaddingRight() + this.textBounds.width() + this.gap;
        } else {
            this.measuredWidth = this.getPaddingLeft() + this.getPaddingRight() + this.textBounds.width();
        }
        this.measuredHeight = this.getPaddingTop() + this.getPaddingBottom() + this.textBounds.height();
    }

    private void updateText() {
        this.text = "";
        if (this.numberType == 1) {
            // Type 1 truncates toward zero, e.g. 7.8 becomes "7".
            this.previousText = "" + (int) this.previousNumber;
            if (this.number > 0.0F) {
                this.currentText = "" + (int) this.number;
            } else {
                this.currentText = "";
            }
        } else if (this.numberType == 2) {
            this.previousText = this.decimalFormat.format(Float.parseFloat("" + this.previousNumber));
            // Type 2 gives 12.5 as "12.50"; type 3 gives 12.9 as "12".
            this.currentText = this.decimalFormat.format(Float.parseFloat("" + this.number));
        } else if (this.numberType == 3) {
            this.previousText = this.integerFormat.format(Float.parseFloat("" + this.previousNumber));
            this.currentText = this.integerFormat.format(Float.parseFloat("" + this.number));
        }

        if (!TextUtils.isEmpty(this.prefixString)) {
            this.text = this.text + this.prefixString;
        }

        if (!TextUtils.isEmpty(this.currentText)) {
            // The longer of the two strings is used so the view is wide enough for both during a
            // flip.
            if (this.currentText.length() > this.previousText.length()) {
                this.text = this.text + this.currentText;
            } else {
                this.text = this.text + this.previousText;
            }
        }

        if (!TextUtils.isEmpty(this.postfixString)) {
            this.text = this.text + this.postfixString;
        }

        // measureSize runs first so onMeasure sees the new estimate.
        this.measureSize();
        this.requestLayout();
    }

    public void startAnimation() {
        // The 1-to-0 values are not read; the update listener works from play time. The total
        // length is the sum of the phases, e.g. 1500 + 200 + 200 = 1900 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.0F);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new FlipUpdateListener(this));
        animator.addListener(new FlipAnimatorListener(this));
        animator.setDuration(this.duration + this.durationScaleSmall + this.durationScaleBig);
        animator.start();
    }

    public void flip() {
        // A flip requested while one is running is ignored. updateText rebuilds both strings from
        // previousNumber and number.
        if (!this.isAnimating()) {
            this.animationState = 1;
            this.updateText();
            this.startAnimation();
        }
    }

    public boolean isAnimating() {
        return this.animationState == 1;
    }

    /**
     * Only shifts the values. There is no text update or redraw, so flip is expected next to build
     * and animate both strings.
     */
    public void setPreviousAndNumber(int pv) {
        this.previousNumber = this.number;
        this.number = (float) pv;
        this.numberType = 1;
    }

    public void setNumber(int number) {
        this.number = number;
        this.numberType = 1;
        this.updateText();
        this.postInvalidate();
    }

    /**
     * The value is stored as a float, so longs above 2^24 may be rounded.
     */
    public void setNumber(long number) {
        this.number = number;
        this.numberType = 3;
        this.updateText();
        this.postInvalidate();
    }

    public interface OnEndListener {
        void onEnd();
    }
}
