/*
 * Wraps one blankj SpanUtils builder and forwards every call to it, returning this so calls chain
 * as they do on the library class. create returns the library's SpannableStringBuilder. The ALIGN
 * constants copy the library's own values, so they can be passed straight to appendImage.
 */
package com.solvotix.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

/**
 * The app's name for blankj's SpanUtils (which is final): each call hands on to it.
 */
public class SpanUtils {

    public static final int ALIGN_BOTTOM = com.blankj.utilcode.util.SpanUtils.ALIGN_BOTTOM;
    public static final int ALIGN_BASELINE = com.blankj.utilcode.util.SpanUtils.ALIGN_BASELINE;
    public static final int ALIGN_CENTER = com.blankj.utilcode.util.SpanUtils.ALIGN_CENTER;
    public static final int ALIGN_TOP = com.blankj.utilcode.util.SpanUtils.ALIGN_TOP;

    /**
     * Created in the constructor and never replaced, so one wrapper builds one spanned text.
     */
    private final com.blankj.utilcode.util.SpanUtils span;

    public SpanUtils() {
        span = new com.blankj.utilcode.util.SpanUtils();
    }

    /**
     * Private, so a view-bound instance is made only through with.
     */
    private SpanUtils(TextView textView) {
        span = com.blankj.utilcode.util.SpanUtils.with(textView);
    }

    /** create() also sets the text on this view. */
    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    public SpanUtils append(CharSequence text) {
        span.append(text);
        return this;
    }

    public SpanUtils appendLine(CharSequence text) {
        span.appendLine(text);
        return this;
    }

    public SpanUtils appendImage(@DrawableRes int resourceId, int align) {
        span.appendImage(resourceId, align);
        return this;
    }

    public SpanUtils appendImage(Drawable drawable, int align) {
        span.appendImage(drawable, align);
        return this;
    }

    public SpanUtils appendImage(Bitmap bitmap, int align) {
        span.appendImage(bitmap, align);
        return this;
    }

    /**
     * Style setters are forwarded unchanged, so which appended segment they style follows the
     * library's rules, not this class.
     */
    public SpanUtils setForegroundColor(@ColorInt int color) {
        span.setForegroundColor(color);
        return this;
    }

    public SpanUtils setFontSize(int size) {
        span.setFontSize(size);
        return this;
    }

    /**
     * isSp true reads size as sp and false as px; the one-argument form leaves that choice to the
     * library.
     */
    public SpanUtils setFontSize(int size, boolean isSp) {
        span.setFontSize(size, isSp);
        return this;
    }

    public SpanUtils setAlign(android.text.Layout.Alignment align) {
        // Named setAlign here but forwards to the library's setHorizontalAlign, so it sets
        // paragraph alignment, not image alignment.
        span.setHorizontalAlign(align);
        return this;
    }

    public SpanUtils setLineHeight(int lineHeight) {
        span.setLineHeight(lineHeight);
        return this;
    }

    public SpanUtils setBold() {
        span.setBold();
        return this;
    }

    public SpannableStringBuilder create() {
        return span.create();
    }
}
