/*
 * A PLVideoTextureView whose content every constructor clips to an outline with 8dp rounded
 * corners.
 */
package com.solvotix.common.component.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.blankj.utilcode.util.SizeUtils;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class RadiusPLVideoTextureView extends PLVideoTextureView {


    public RadiusPLVideoTextureView(Context context) {
        super(context);
        applyRadiusOutline();
    }

    public RadiusPLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyRadiusOutline();
    }

    public RadiusPLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyRadiusOutline();
    }

    /**
     * Clip the view to a rounded rectangle outline with the specified corner radius.
     */
    private void applyRadiusOutline() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Outline clipping exists from Lollipop on, so older versions keep square corners. The
            // 8dp radius is converted to pixels once, when the view is built.
            setOutlineProvider(new RadiusOutlineProvider(SizeUtils.dp2px(8)));
            setClipToOutline(true);
        }
    }
}
