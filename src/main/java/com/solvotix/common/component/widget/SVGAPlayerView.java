/*
 * Hosts an SVGA animation view that loadSvga fills from an asset, with optional image and text
 * replacements. The shared parser hands the parsed item to a SvgaLoadCallback, which sizes the
 * child and calls createDrawable to merge in the replacement arrays. The setters therefore take
 * effect only if they run before parsing finishes. Detaching stops the animation and drops the
 * child, and attaching again builds a new one.
 */
package com.solvotix.common.component.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class SVGAPlayerView extends FrameLayout {
    private final String tag = "SVGAPlayerView";
    private String[] textPairs;
    private String[] spannableKeys;
    /**
     * Paired by index with spannableKeys.
     */
    private SpannableStringBuilder[] spannableTexts;
    SVGAImageView svgaImageView;

    public SVGAPlayerView(Context context) {
        this(context, null);
    }

    public SVGAPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private TextPaint textPaint;
    public SVGAPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        svgaImageView = new SVGAImageView(getContext());
        // Initializes the shared parser with this context each time a child view is built.
        SVGAParser.Companion.shareParser().init(getContext());
        LayoutParams params = new LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        svgaImageView.setLayoutParams(params);
        addView(svgaImageView);
        svgaImageView.setClearsAfterStop(true);
        textPaint = new TextPaint();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds the child after a detach has nulled it; on the first attach the child from the
        // constructor is still present.
        if (svgaImageView == null) {
            initView();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseView();
    }

    private void releaseView() {
        if (svgaImageView != null) {
            // stopAnimation(true) also clears the frame, and nulling the field lets
            // onAttachedToWindow build a fresh view.
            svgaImageView.stopAnimation(true);
            svgaImageView = null;
        }
        removeAllViews();
    }

    public void loadSvga(String url, final float widthRatio, final float xRatio,
                         final float yRatio, final int loops) {
        try {
            // url names an asset file. Exceptions thrown while starting the decode are printed and
            // swallowed, and a later parse failure reaches the callback's empty onError.
            SVGAParser.Companion.shareParser().decodeFromAssets(url, new SvgaLoadCallback(this, loops, widthRatio, xRatio, yRatio));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSpannableKeys(String... spannableKeys) {
        this.spannableKeys = spannableKeys;
    }

    public void setTextPairs(String... textPairs) {
        this.textPairs = textPairs;
    }

    public void setSpannableTexts(SpannableStringBuilder... spannableTexts) {
        this.spannableTexts = spannableTexts;
    }

    SVGADrawable createDrawable(SVGAVideoEntity videoItem) {
        SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
        if (textPairs != null) {
            for (String textPaire : textPairs) {
                // Each pair is "key;url"; entries with no ';' are skipped and parts after the
                // second are ignored.
                String[] pari = textPaire.split(";");
                if (pari.length <= 1) {
                    continue;
                }
                // setDynamicImage takes the url first and the key second, so the two halves are
                // passed in reverse order.
                dynamicItem.setDynamicImage(pari[1], pari[0]);
            }
        }
        // All text replacements are skipped when either array is null or the lengths differ; for
        // example, two keys with one text apply nothing.
        if (spannableKeys != null && spannableTexts != null && spannableKeys.length == spannableTexts.length) {
            for (int i = 0; i < spannableKeys.length; i++) {
                dynamicItem.setDynamicText(new StaticLayout(spannableTexts[i], textPaint, 0, Layout.Alignment.ALIGN_CENTER, 1, 0, false), spannableKeys[i]);
            }
        }
        return new SVGADrawable(videoItem, dynamicItem);
    }

}
