/*
 * Abstract holder that exposes a room page's cover image to callers; a concrete binding supplies
 * the view through the constructor.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a room page in the audience's swipe-to-change list (adapter_live_change): the blurred cover.
 */
public abstract class FragmentLiveChangeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverView;

    protected FragmentLiveChangeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverView) {
        // The local field count passes straight through, since this layer adds no observables.
        super(_bindingComponent, _root, _localFieldCount);
        this.coverView = coverView;
    }
}
