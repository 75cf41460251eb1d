/*
 * Custom view that draws an integer as a row of rounded cells, one digit per cell. The digits are
 * padded on the left with placeholder zeros up to a minimum digit count, and optional prefix and
 * postfix text share the digits' baseline. Styling comes from XML attributes read in the
 * constructor. setNumber runs updateText, which derives the cell count and calls calculateSize to
 * store the wrap-content size that onMeasure uses for AT_MOST specs. onDraw reads the same fields
 * and reuses one Paint, switching its color, style and shadow between text and cells.
 */
package com.solvotix.lovebirds.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.solvotix.lovebirds.R;

public class NumberCardView extends View {

    private final String tag           = "NumberCardView";
    private       int    cellWidth     = 40;//单元格宽度
    private       int    cellHeight    = 40; //单元格高度
    private       int    cellColor;//单元格颜色
    private       int    cellRadius    = 0;//单元格圆角半径
    /**
     * Derived as a quarter of the text size in the constructor rather than read from XML. It sits
     * before each cell and once after the last one.
     */
    private       int    cellSpacing;//单元格之间间距
    private       int    offset        = 0;
    private       int    minDigits     = 3;//最小数字位
    private       int    cellCount     = 5;//数字单元格数量
    private       int    textColor;//文本颜色
    private       float  textSize      = 50;//文本大小
    private       String placeholderDigit = "0";//占位数字

    private       long             duration    = 1500L;
    private       OnEndListener    endListener = null;

    private String prefixString     = "";//前缀文本内容
    private String postfixString    = "";//后缀
    private String numberText       = "";//数字内容
    /**
     * Prefix plus postfix only, used just for width measurement; the digits are sized through the
     * cells.
     */
    private String displayText      = "";//显示文本内容

    private Paint paint      = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Rect  textBounds = new Rect();
    /**
     * Content size from calculateSize; onMeasure overwrites these with the final measured size.
     */
    private int   measuredWidth, measuredHeight;
    private int     number;
    private boolean textBold, digitBold;
    private int     shadowColor;
    private float   shadowRadius;
    private int     shadowDx, shadowDy;


    /**
     * Width is padding, plus prefix/postfix text width, plus each cell with its leading spacing,
     * plus one trailing spacing. With 5 cells of 40px and spacing 13, that is 5*53+13 = 278px plus
     * text and padding. Height is the taller of one cell and the text.
     */
    private void calculateSize() {
        paint.getTextBounds(displayText, 0, displayText.length(), textBounds);
        if (!TextUtils.isEmpty(numberText)) {
            measuredWidth = getPaddingLeft() + getPaddingRight() +
                    textBounds.width() + cellCount * (cellWidth + cellSpacing) + cellSpacing;

        } else {
            measuredWidth = getPaddingLeft() + getPaddingRight() +
                    textBounds.width();
        }

        measuredHeight = getPaddingTop() + getPaddingBottom() +
                (cellHeight > textBounds.height() ? cellHeight : textBounds.height());
    }

    private void updateText() {
        displayText = "";
        numberText = number + "";

        // There are at least minDigits cells, more if the number is longer: 42 with minDigits 3
        // gives 3 cells, and 12345 gives 5.
        cellCount = numberText.length() > minDigits ? numberText.length() : minDigits;

        if (!TextUtils.isEmpty(prefixString)) {
            displayText += prefixString;
        }
        if (!TextUtils.isEmpty(postfixString)) {
            displayText += postfixString;
        }

        // Size is recomputed before requestLayout so the next onMeasure sees the new content size.
        calculateSize();
        requestLayout();


    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
        updateText();
        postInvalidate();
    }

    public void setOnEndListener(OnEndListener endListener) {
        this.endListener = endListener;
    }

    public String getPostfixString() {
        return postfixString;
    }

    /**
     * Stores the text only; display text and size are recalculated on the next setNumber.
     */
    public void setPostfixString(String postfixString) {
        this.postfixString = postfixString;
    }

    public String getPrefixString() {
        return prefixString;
    }

    public void setPrefixString(String prefixString) {
        this.prefixString = prefixString;
    }

    public NumberCardView(Context context) {
        this(context, null);
    }

    public NumberCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberCardView);
        textColor = typedArray.getColor(16, 0xFF000000);


        textSize = typedArray.getDimension(1, textSize);


        // getString yields null when the attribute is absent; the TextUtils.isEmpty checks
        // elsewhere accept null.
        prefixString = typedArray.getString(10);
        postfixString = typedArray.getString(9);


        number = typedArray.getInt(8, number);


        duration = typedArray.getInt(0, (int) duration);



        minDigits = typedArray.getInt(2, minDigits);


        cellWidth = typedArray.getDimensionPixelSize(7, cellWidth);



        cellHeight = typedArray.getDimensionPixelSize(5, cellHeight);


        cellRadius = typedArray.getDimensionPixelSize(6, cellRadius);

        cellColor = typedArray.getColor(4, 0xFF000000);

        shadowDx = typedArray.getInt(12, shadowDx);
        shadowDy = typedArray.getInt(13, shadowDy);
        shadowRadius = typedArray.getFloat(14, shadowRadius);
        shadowColor = typedArray.getColor(11, 0xFF000000);
        digitBold = typedArray.getBoolean(3, digitBold);
        textBold = typedArray.getBoolean(15, textBold);

        // Spacing tracks the text size: textSize 50 gives Math.round(12.5f) = 13px.
        cellSpacing = Math.round(textSize * 0.25f);


        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // updateText must follow paint.setTextSize, because calculateSize measures text with this
        // paint.
        updateText();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int dx = getPaddingLeft();
        int dy = getHeight();
        if (!TextUtils.isEmpty(numberText)) {

            paint.getTextBounds(numberText, 0, numberText.length(), textBounds);
            // The baseline for prefix and postfix is the vertical center plus half the digits'
            // text height, so they line up with the cell digits.
            dy = getHeight() / 2 + textBounds.height() / 2;
        }

        if (!TextUtils.isEmpty(prefixString)) {
            paint.getTextBounds(prefixString, 0, prefixString.length(), textBounds);
            int charWidth = textBounds.width();

            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
            if (textBold) {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(1f);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(0f);
            }
            canvas.drawText(prefixString, dx, dy, paint);
            // Advances by the prefix's ink width only; the first cell's leading spacing provides
            // the gap.
            dx += charWidth;
        }

        if (!TextUtils.isEmpty(numberText)) {
            char[] chars = numberText.toCharArray();
            // The number of leading placeholder cells is cellCount minus the digit count, since
            // updateText never makes cellCount smaller than the digit count. For example, 42 in 3
            // cells gives blanks = 1 and draws 0, 4, 2.
            int blanks = cellCount > (cellCount - chars.length) ? cellCount - chars.length : 0;
            for (int i = 0; i < cellCount; i++) {
                String digit = placeholderDigit;
                if (i >= blanks) {
                    digit = chars[i - blanks] + "";
                }


                paint.getTextBounds(digit, 0, digit.length(), textBounds);
                int charWidth = textBounds.width();
                dx += cellSpacing;
                paint.setColor(cellColor);
                // Cells are drawn in cellColor with no shadow; otherwise the shadow set for the
                // prefix would carry over.
                paint.setShadowLayer(0, 0, 0, 0);
                paint.setStyle(Paint.Style.FILL);
                RectF rectF = new RectF(dx, getHeight() / 2 - cellHeight / 2, dx + cellWidth, getHeight() / 2 + cellHeight / 2);
                canvas.drawRoundRect(rectF, cellRadius, cellRadius, paint);
                // Restores textColor for the digit; prefix and postfix drawing also relies on the
                // paint being back in textColor.
                paint.setColor(textColor);
                if (digitBold) {
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setStrokeWidth(1f);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(0f);
                }

                // Each digit is centered horizontally in its cell from its own bounds, and
                // vertically by half its height.
                canvas.drawText(digit, dx + (cellWidth - charWidth) / 2, getHeight() / 2 + textBounds.height() / 2, paint);
                dx += cellWidth;
            }
            // Trailing spacing, matching the extra cellSpacing counted in calculateSize.
            dx += cellSpacing;
        }

        if (!TextUtils.isEmpty(postfixString)) {

            paint.getTextBounds(postfixString, 0, postfixString.length(), textBounds);
            textBounds.width();

            // The shadow must be applied again because the cell loop cleared it.
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
            if (textBold) {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(1f);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(0f);
            }
            canvas.drawText(postfixString, dx, dy, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int requestWidth = MeasureSpec.getSize(widthMeasureSpec);
        int requestHeight = MeasureSpec.getSize(heightMeasureSpec);
        // AT_MOST (wrap_content) takes the content size; EXACTLY and UNSPECIFIED keep the spec's
        // size.
        if (MeasureSpec.AT_MOST == MeasureSpec.getMode(widthMeasureSpec)) {
            requestWidth = measuredWidth;
        }
        if (MeasureSpec.AT_MOST == MeasureSpec.getMode(heightMeasureSpec)) {
            requestHeight = measuredHeight;
        }
        // The final size is written back, so later AT_MOST passes reuse it until calculateSize
        // runs again.
        measuredWidth = requestWidth;
        measuredHeight = requestHeight;
        this.setMeasuredDimension(requestWidth, requestHeight);
    }

    public interface OnEndListener {
    }
}
