/*
 * A small horizontal badge with an icon and a state name for an anchor. setStateLevel shows it
 * only for code 2 and hides it otherwise. The icon's drawable and size come from the state name.
 * The constructor sets gravity, padding and orientation, then inflates the icon and text, which
 * onFinishInflate looks up.
 */
package com.solvotix.lovebirds.component.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.yuntun.huayuanvideochat.R;

public class StateLayout extends LinearLayout {

	private TextView stateText;
	private ImageView stateIcon;

	/**
	 * Indexed by state code minus one, so code 1 maps to index 0 and code 4 to index 3.
	 */
	public static final String[] STATE_NAMES = {"在线","视频在线", "忙碌", "离线"};

	public StateLayout(@NonNull Context context) {
		this(context, null);
	}
	/**
	 * Any text not matched, including null, falls back to the shape_round_83d2ff drawable.
	 */
	public static int getStateDrawable(String text) {
		if("视频在线".equals(text)) {
			return R.drawable.animate_drawable_living;
		} else if("在线".equals(text)) {
			return R.drawable.shape_round_90ea5b;
		} else if("忙碌".equals(text)) {
			return R.drawable.shape_round_ff5870;
		} else {
			return R.drawable.shape_round_83d2ff;
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		stateText = findViewById(R.id.tv_state);
		stateIcon = findViewById(R.id.iv_state);
	}

	/**
	 * 设置状态，仅视频在线时显示
	 * @param stateCode 1:在线; 2:视频在线; 3:忙碌; 4:离线
	 */
	public void setStateLevel(int stateCode) {
		// INVISIBLE hides the badge but keeps its space in the parent's layout.
		if (stateCode != 2) {
			setVisibility(INVISIBLE);
			return;
		}
		setVisibility(VISIBLE);
		// Only code 2 gets here, so the name is always STATE_NAMES[1], "视频在线".
		String stateName = STATE_NAMES[stateCode-1];
		stateText.setText(stateName);
		stateIcon.setBackgroundResource(getStateDrawable(stateName));
		Drawable background = stateIcon.getBackground();
		ViewGroup.LayoutParams params = stateIcon.getLayoutParams();
		// The size is reset to 6x6 dp on every call before the animated case may enlarge it.
		params.width = SizeUtils.dp2px(6f);
		params.height = SizeUtils.dp2px(6f);
		// An animated drawable is started and given a 10x12 dp icon. Any other drawable keeps the
		// 6x6 dp dot.
		if (background instanceof AnimationDrawable) {
			((AnimationDrawable)background).start();
			params.width = SizeUtils.dp2px(10f);
			params.height = SizeUtils.dp2px(12f);
		}
		stateIcon.setLayoutParams(params);
	}

	public StateLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StateLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Centers the icon and text, with 5 dp of horizontal padding on each side.
		setGravity(Gravity.CENTER);
		int h = SizeUtils.dp2px(5);
		setPadding(h,0,h,0);
		setOrientation(HORIZONTAL);
		LayoutInflater.from(context).inflate(R.layout.state_layout, this);
	}
}
