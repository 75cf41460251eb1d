/*
 * Horizontal row of recharge tabs filled from RechargeTab lists, either as generated text tabs or
 * as inflated quick-recharge items. The layout is the click listener of every child it adds. A
 * click marks only that child selected and reports it, with its child index, to the registered
 * listener. Both fill methods mark the first child selected.
 */
package com.solvotix.lovebirds.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.solvotix.common.component.base.view.PhotoView;
import com.solvotix.lovebirds.entity.RechargeTab;
import com.yuntun.huayuanvideochat.R;

import java.util.List;

public class RechargeTabLayout extends LinearLayout implements View.OnClickListener {

    private OnTabSelectedListener tabSelectedListener;

    public RechargeTabLayout(Context context) {
        this(context, null);
    }

    public RechargeTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RechargeTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);

      }

    public void setTabs(List<RechargeTab> tabs) {
        // Children are appended and existing ones stay, so a second call adds another set of tabs.
        for (RechargeTab tab : tabs) {
            TextView view = new TextView(getContext());
            view.setText(tab.getPayTitle());
            view.setGravity(Gravity.CENTER);
            view.setBackgroundResource(R.drawable.recharge_tab_bg);
            view.setTextColor(getResources().getColorStateList(com.solvotix.logger.R.color.selector_charge_color));
            view.setOnClickListener(this);
            // This sets 18sp, since the single-argument setTextSize uses scaled pixels.
            view.setTextSize(18);
            // Zero width with weight 1 splits the row equally among all children; the height is
            // fixed at 47dp.
            LayoutParams layoutParams = new LayoutParams(0, SizeUtils.dp2px(47));
            layoutParams.weight = 1;
            addView(view, layoutParams);

        }
        // With no children at all, nothing is selected.
        if (getChildCount() <= 0) {
            return;
        }
        View childAt = getChildAt(0);
        childAt.setSelected(true);
    }

    public void setQuickRechargeTabs(List<RechargeTab> tabs) {
        for (RechargeTab tab : tabs) {
            // Inflated with this layout as parent but not attached, so its XML layout params
            // resolve against this LinearLayout; addView attaches it afterwards.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.quick_recharge_tab_item, this, false);
            TextView tvTitle = view.findViewById(com.solvotix.logger.R.id.tv_title);
            PhotoView iconImg = view.findViewById(R.id.iv_icon);
            iconImg.setImage(tab.getIcon());
            view.setOnClickListener(this);
            tvTitle.setText(tab.getPayTitle());
            addView(view);

        }

        if (getChildCount() <= 0) {
            return;
        }
        View childAt = getChildAt(0);
        childAt.setSelected(true);
    }


    @Override
    public void onClick(View v) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            childAt.setSelected(childAt == v);
        }

        // The index counts all children, so it matches the list position only if the layout was
        // empty before it was filled.
        int index = indexOfChild(v);
        if (tabSelectedListener != null) {
            tabSelectedListener.onTabSelected(v, index);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(View tab, int position);
    }
}
