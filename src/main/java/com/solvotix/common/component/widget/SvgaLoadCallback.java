/*
 * Receives the parsed SVGA item for an SVGAPlayerView, scales the child view to a share of the
 * screen width, centres it on a screen-relative point and starts the animation with the given loop
 * count. Any exception, such as a null child after the owner was detached, is printed and
 * swallowed. Parse errors are ignored.
 */
package com.solvotix.common.component.widget;

import android.widget.FrameLayout;

import com.solvotix.fxloglib.core.FxLog;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.utils.SVGARect;

class SvgaLoadCallback implements SVGAParser.ParseCompletion {

     SvgaLoadCallback(SVGAPlayerView owner, int loops, float widthRatio, float xRatio, float yRatio) {
       this.owner = owner;
       this.loops = loops;
       this.widthRatio = widthRatio;
       this.xRatio = xRatio;
       this.yRatio = yRatio;
    }

    final SVGAPlayerView owner;
    final int loops;
    final float widthRatio;
    final float xRatio;
    final float yRatio;

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        FxLog.printLogD("SVGAPlayerView", "parse start");
        try {
            this.owner.svgaImageView.setLoops(this.loops); //循环播放次数
            SVGARect item = videoItem.getVideoSize();
            int viewWidth = (int) item.getWidth();
            int viewHeight = (int) item.getHeight();

            //控制宽高
            float maxWidth =(this.owner.getResources().getDisplayMetrics().widthPixels * this.widthRatio);
            // Scaling keeps the aspect ratio: a 1080 px wide screen, widthRatio 0.5 and a 750x1000
            // video give maxWidth 540, ratio 0.72 and a 540x720 view.
            float ratio = maxWidth / (0 + viewWidth);
            float _viewWidth = viewWidth * ratio;
            float _viewHeight = viewHeight * ratio;


            FrameLayout.LayoutParams
                    layoutParams = new FrameLayout.LayoutParams((int) _viewWidth, (int) _viewHeight);
            //控制播放屏幕位置
            layoutParams.setMargins((int) (this.owner.getResources().getDisplayMetrics().widthPixels * this.xRatio - _viewWidth / 2.0F),
                    (int) ((float) this.owner.getResources().getDisplayMetrics().heightPixels * this.yRatio - _viewHeight / 2.0F),
                    0, 0);

            this.owner.svgaImageView.setLayoutParams(layoutParams);
            this.owner.svgaImageView.setImageDrawable(this.owner.createDrawable(videoItem));
            this.owner.svgaImageView.startAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError() {
    }
}
