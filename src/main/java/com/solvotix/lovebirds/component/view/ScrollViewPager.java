/*
 * A ViewPager that tells its ancestors whether they may intercept touches during a move. A
 * horizontal move of more than 10 pixels from the touch-down point always blocks them. Smaller
 * moves follow the forbidden flag set by setForbid.
 */
package com.solvotix.lovebirds.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ScrollViewPager extends ViewPager{
	
	private boolean forbidden = false;
	/**
	 * Set only on ACTION_DOWN, so each move is measured from the touch-down point, not from the
	 * previous move.
	 */
	private float mLastMotionX;


	public ScrollViewPager(Context context) {
		super(context);
	}

	public ScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		final float x = ev.getX();
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				mLastMotionX = x;
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				float deltaX = x - mLastMotionX;
				// For example, starting at x=100, a move to x=115 (delta 15) blocks the parent,
				// while x=105 uses forbidden.
				if(deltaX>10 || deltaX<-10){

					getParent().requestDisallowInterceptTouchEvent(true);
				}else{
					getParent().requestDisallowInterceptTouchEvent(forbidden);
				}
				break;
			}
		}
		// Events are always passed on to ViewPager, whatever was requested of the parent.
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 设置小幅横向滑动时是否禁止父布局拦截
	 * @param b
	 */
	public void setForbid(boolean b) {
		forbidden = b;
	}

}
