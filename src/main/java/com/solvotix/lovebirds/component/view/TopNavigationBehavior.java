package com.solvotix.lovebirds.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * A CoordinatorLayout behavior that slides the child (a top navigation bar) by changing its
 * translationY. Each nested vertical scroll step moves it by the same dy. How far the
 * coordinator's first child has scrolled decides the direction: below 100 pixels the bar can only
 * move up, at 100 or more only down. consumed is never written, so the scrolling view still gets
 * the full scroll.
 */
public class TopNavigationBehavior extends CoordinatorLayout.Behavior<View> {
	public TopNavigationBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
		// Only vertical nested scrolls are followed. Any other axes value declines the scroll.
		return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
	}

	@Override
	public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
		if (dy < 0) {
			// This applies only while the first child's scrollY is under 100 and the bar is not
			// yet fully hidden.
			if (coordinatorLayout.getChildAt(0).getScrollY() < 100
					&& child.getTranslationY() > -child.getHeight()) {
				float translationY = child.getTranslationY() + dy;
				// Clamped at minus the height. For example, with height 120, translation -100 and
				// dy -30, the result -130 becomes -120.
				if (translationY < -child.getHeight()) {
					translationY = -child.getHeight();
				}
				child.setTranslationY(translationY);
			}
		} else if (dy > 0) {
			// This applies only once the first child's scrollY reaches 100 and the bar is still
			// moved up.
			if (coordinatorLayout.getChildAt(0).getScrollY() >= 100
					&& child.getTranslationY() < 0) {
				// Clamped at 0. For example, translation -10 with dy 25 gives 15, which becomes 0.
				float translationY = child.getTranslationY() + dy;
				if (translationY > 0) {
					translationY = 0;
				}
				child.setTranslationY(translationY);
			}
		}
	}
}
