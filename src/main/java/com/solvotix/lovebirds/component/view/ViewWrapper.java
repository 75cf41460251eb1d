/*
 * Wraps a View so its layout-params width and height can be read and written as plain int
 * properties.
 */
package com.solvotix.lovebirds.component.view;

import android.view.View;
import android.view.ViewGroup;

public class ViewWrapper {

	private View rView;

	public ViewWrapper(View view) {
		rView = view;
	}
	
	/**
	 * Returns the value from the layout params, not the measured size, so it can be MATCH_PARENT
	 * (-1) or WRAP_CONTENT (-2).
	 */
	public int getHeight(){
		return rView.getLayoutParams().height;
	}
	
	public int getWidth(){
		return rView.getLayoutParams().width;
	}
	
	/**
	 * setLayoutParams is called after the change, so the view is laid out again with the new size.
	 */
	public void setHeight(int hegiht){
		ViewGroup.LayoutParams params = rView.getLayoutParams();
		params.height = hegiht;
		rView.setLayoutParams(params);
	}
	
	public void setWidth(int width){
		ViewGroup.LayoutParams params = rView.getLayoutParams();
		params.width = width;
		rView.setLayoutParams(params);
	}

}
