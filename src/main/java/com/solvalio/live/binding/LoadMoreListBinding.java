/*
 * Abstract base for a list binding that holds four views handed in by a concrete binding's
 * constructor: an image, a LoadMoreRecyclerView and two text views. It also declares bindable
 * loading and clickListener state, whose setters the concrete class supplies, so callers can drive
 * the layout through this type alone.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.LoadMoreRecyclerView;

public abstract class LoadMoreListBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener clickListener;
    @NonNull
    public final ImageView emptyImage;
    @Bindable
    protected boolean loading;
    @NonNull
    public final LoadMoreRecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView promptText;

    /**
     * Arguments are stored in the order given, so a subclass must pass the image, then the
     * recycler view, then titleText and promptText.
     */
    protected LoadMoreListBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, LoadMoreRecyclerView loadMoreRecyclerView, TextView textView, TextView textView2) {
        super(bindingComponent, root, localFieldCount);
        this.emptyImage = imageView;
        this.recyclerView = loadMoreRecyclerView;
        this.titleText = textView;
        this.promptText = textView2;
    }

    abstract public void setLoading(boolean loading);

    abstract public void setClick(@Nullable View.OnClickListener clickListener);
}
