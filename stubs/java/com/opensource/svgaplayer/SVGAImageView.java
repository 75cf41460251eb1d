// Stand-in for SVGAPlayer-Android (com.github.yyued:SVGAPlayer-Android, not served): only the members the project calls.
// startAnimation/stopAnimation keep the playing state; no frames are drawn.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private int loops;
    private boolean clearsAfterStop = true;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    /**
     * Only sets the flag, true when an SVGADrawable is shown, and ignores loops; SVGAPlayer
     * instead runs an animator through the frames.
     */
    public void startAnimation() {
        animating = getDrawable() instanceof SVGADrawable;
    }

    public void stopAnimation(boolean clear) {
        animating = false;
        if (clear) {
            setImageDrawable(null);
        }
    }
}
