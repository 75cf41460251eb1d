/*
 * A ConstraintLayout that zeroes the top system-window inset before normal handling. Content can
 * then draw under the status bar while the other insets still apply.
 */
package com.solvalio.live.base.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/*
    忽略顶部的系统窗口inset，不为状态栏预留空间
*/
public class FitSystemConstraintLayout extends ConstraintLayout {

    public FitSystemConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitSystemConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        insets.top = 0;
        return super.fitSystemWindows(insets);
    }
}
