/*
 * Abstract binding that holds an icon, an action image, a main text and a subtext view, plus a
 * bindable click listener field. Subclasses must implement setClick, which is the only way this
 * class declares for setting that listener.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageActionBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivAction;
    @NonNull
    public final TextView tvText;
    @NonNull
    public final TextView tvSubtext;
    @Bindable
    protected android.view.View.OnClickListener clickListener;
    // views end
    protected ImageActionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , ImageView ivAction
        , TextView tvText
        , TextView tvSubtext
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivAction = ivAction;
        this.tvText = tvText;
        this.tvSubtext = tvSubtext;
    }
    /**
     * The listener may be null, as the annotation allows.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

}
