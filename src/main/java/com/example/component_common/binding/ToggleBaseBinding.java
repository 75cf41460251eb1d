/*
 * Abstract binding for a pair of toggle buttons that holds the left and right LinearLayouts plus
 * two bindable properties, a checked flag and a click listener. Subclasses receive the buttons
 * through the constructor and must implement setClick to store the listener.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout leftButton;
    @NonNull
    public final LinearLayout rightButton;
    /**
     * Starts false, the Java default, until a subclass sets it.
     */
    @Bindable
    protected boolean checked;
    @Bindable
    protected View.OnClickListener clickListener;
    // views end
    protected ToggleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout leftButton
        , LinearLayout rightButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
    /**
     * The listener may be null, as the annotation allows.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);

}
