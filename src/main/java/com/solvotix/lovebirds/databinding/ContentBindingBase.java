/*
 * An abstract binding base for the main screen. It holds fixed references to the page container,
 * the tab icons and texts, the start-live icon, the back-to-top guide and the red point. It also
 * holds two variables, the selected tab index and a shared click listener, which the concrete
 * subclass applies through their setters.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * main_fragment: the page container, the two tabs (live 3, mine 5), the start-live button, the
 * back-to-top guide and the mine tab's red point; variables index (BR 31) and click (BR 4).
 */
public abstract class ContentBindingBase extends ViewDataBinding {
    public final FrameLayout container;
    public final ImageView centerIcon;
    public final ImageView firstTabIcon;
    public final ImageView secondTabIcon;
    public final ConstraintLayout rootLayout;
    public final TextView ivBackTopGuide;
    public final TextView firstTabText;
    public final TextView secondTabText;
    public final TextView ivMineRedPoint;
    /**
     * The index defaults to 0 until setIndex runs, and 0 matches neither tab number, 3 or 5.
     */
    protected int index;
    protected View.OnClickListener clickListener;

    protected ContentBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout container,
            ImageView centerIcon, ImageView firstTabIcon, ImageView secondTabIcon, ConstraintLayout rootLayout,
            TextView ivBackTopGuide, TextView firstTabText, TextView secondTabText, TextView ivMineRedPoint) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.centerIcon = centerIcon;
        this.firstTabIcon = firstTabIcon;
        this.secondTabIcon = secondTabIcon;
        this.rootLayout = rootLayout;
        this.ivBackTopGuide = ivBackTopGuide;
        this.firstTabText = firstTabText;
        this.secondTabText = secondTabText;
        this.ivMineRedPoint = ivMineRedPoint;
    }

    /**
     * This reads the protected field, so it is only current if the subclass's setIndex writes into
     * it.
     */
    public int getIndex() {
        return index;
    }

    /**
     * This is abstract. The concrete binding updates the tab views from the new index.
     */
    public abstract void setIndex(int index);

    public abstract void setClick(View.OnClickListener click);
}
