/*
 * Holds direct references to a ConstraintLayout root and three FrameLayout slots of a bottom
 * layout, for callers that place other content into those frames. It declares no bindable
 * variables, so a subclass only has to locate the views and pass them in.
 */
package com.solvalio.live.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LiveBottomBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout flLiveOther;
    @NonNull
    public final android.widget.FrameLayout flLivePrew;
    @NonNull
    public final android.widget.FrameLayout flLiveSpecialGift;

    /**
     * _localFieldCount is the number of observable objects the subclass tracks; the four view
     * fields are final and set once here.
     */
    protected LiveBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.FrameLayout flLiveOther,
        android.widget.FrameLayout flLivePrew, android.widget.FrameLayout flLiveSpecialGift) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.flLiveOther = flLiveOther;
        this.flLivePrew = flLivePrew;
        this.flLiveSpecialGift = flLiveSpecialGift;
    }
}
