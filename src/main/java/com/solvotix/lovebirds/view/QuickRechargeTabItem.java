/*
 * Tab item whose iv_selected icon is visible only while the item is selected. The icon is looked
 * up in onFinishInflate, so setSelected must not be called before inflation has finished.
 */
package com.solvotix.lovebirds.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yuntun.huayuanvideochat.R;

public class QuickRechargeTabItem extends ConstraintLayout {

    private ImageView selectedIcon;

    public QuickRechargeTabItem(Context context) {
        this(context, null);
    }

    public QuickRechargeTabItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickRechargeTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        selectedIcon = findViewById(R.id.iv_selected);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // GONE rather than INVISIBLE, so the hidden icon takes no layout space.
        selectedIcon.setVisibility(selected ? VISIBLE : GONE);
    }
}
