/*
 * A ProgressBar whose setVisibility override ignores the requested value and always passes GONE,
 * so setVisibility calls can never show it. Its three constructors only forward to ProgressBar.
 */
package com.solvotix.lovebirds.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class FacebookProgressBar extends ProgressBar {
	public FacebookProgressBar(Context context) {
		super(context);
	}
	@Override
	public void setVisibility(int visibility) {  
        super.setVisibility(GONE);  
    }
	public FacebookProgressBar(Context context, AttributeSet attrs)  {
        super(context, attrs);
    }
 
    public FacebookProgressBar(Context context, AttributeSet attrs, int defStyle)  {
        super(context, attrs, defStyle);
    }
    
}
