/*
 * Declares the view handles and two bindable variables, a pk info object and a click listener, for
 * a pk info layout. A subclass locates the views, passes them in, and implements both setters so
 * that storing a variable also schedules a rebind. Only pkInfo has a getter here.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.pk.entity.MyPkInfo;
import com.solvotix.common.component.base.view.ColorFilterImageView;

public abstract class PkInfoBaseBinding extends ViewDataBinding {
    @NonNull
    public final ColorFilterImageView backView;

    @NonNull
    public final ImageView headView;

    @Nullable
    @Bindable
    protected MyPkInfo pkInfo;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout statusLayout;

    @Bindable
    protected View.OnClickListener clickListener;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final View divider;

    /**
     * Each view parameter is stored as is; none of them is an included binding, so nothing is
     * registered with setContainedBinding.
     */
    protected PkInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ColorFilterImageView backView, ImageView headView, LinearLayout statusLayout,
                                ConstraintLayout rootLayout, LinearLayout actionLayout, TextView nameView,
                                View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.headView = headView;
        this.statusLayout = statusLayout;
        this.rootLayout = rootLayout;
        this.actionLayout = actionLayout;
        this.nameView = nameView;
        this.divider = divider;
    }

    public abstract void setPkInfo(@Nullable MyPkInfo PkInfo);

    /**
     * Returns the stored field directly, so it reflects the last value a subclass setter wrote, or
     * null before any.
     */
    @Nullable
    public MyPkInfo getPkInfo() {
        return pkInfo;
    }

    public abstract void setClick(@Nullable View.OnClickListener clickListener);
}
