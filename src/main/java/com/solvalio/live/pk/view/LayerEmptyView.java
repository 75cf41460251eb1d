/*
 * Paints a full-screen PK background bitmap and, when flagged, clears a horizontal band out of it
 * so whatever lies beneath shows through. init prepares the bitmap once at screen size. setEmpty
 * toggles the flag and requests a redraw, and onDraw paints the bitmap and then, if flagged, the
 * cleared band.
 */
package com.solvalio.live.pk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.solvalio.live.R;
import com.blankj.utilcode.util.ScreenUtils;

public class LayerEmptyView extends View {

    private Bitmap background;
    private Paint paint;
    private PorterDuffXfermode xfermode;
    private boolean empty;

    public LayerEmptyView(Context context) {
        this(context,null);
    }

    public LayerEmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LayerEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setAlpha(0);
        paint.setStyle(Paint.Style.FILL);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        // A software layer gives this view its own offscreen bitmap, so the CLEAR mode in drawHole
        // erases only this view's pixels and leaves a transparent hole.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.pk_bg);
        // An already screen-sized bitmap is kept as is; otherwise only the scaled copy is kept,
        // and the source is recycled to free its memory.
        if(bitmap.getWidth() == ScreenUtils.getScreenWidth() && bitmap.getHeight() == ScreenUtils.getScreenHeight()){
            background = bitmap;
        }else{
            background = Bitmap.createScaledBitmap(bitmap,ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight(),true);
            bitmap.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(background, 0, 0, null);
        if (empty) {
            drawHole(canvas);
        }
    }

    /**
     * 是否清除透明洞 标记
     * @param isEmpty
     */
    public void setEmpty(boolean isEmpty){
        empty = isEmpty;
        // postInvalidate may be called from any thread; the redraw itself runs on the UI thread.
        postInvalidate();
    }

    private void drawHole(Canvas canvas){
        // The band's bounds are fractions of the height of a 9:16 screen, computed in integer
        // math. Width 1080 gives 1920, top 1920*89/667 = 256 and bottom 1920*375/667 = 1079.
        int radius = ScreenUtils.getScreenWidth()*16/9;
        int top = radius * 89 / 667;
        int bottom = radius * 375 / 667;
        paint.setXfermode(xfermode);
        canvas.drawRect(0,top,ScreenUtils.getScreenWidth(),bottom,paint);
        // The Paint is reset so it is left without a transfer mode after the hole is drawn.
        paint.setXfermode(null);
    }
}
