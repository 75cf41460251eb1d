/*
 * Binds a list row with an icon, an action icon, a text and a subtext, all sharing one click
 * listener. The listener arrives under the BR.click id but is stored in the clickListener field of
 * ImageActionBaseBinding. executeBindings reads it from that same field, so the two must stay in
 * step. Setting it marks bit 0x1, and the next pass attaches it to all four views.
 */
package com.example.component_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.component_common.BR;
import com.example.component_common.R;

/**
 * The tiepaper_adapter_layout layout's binding (what the data-binding compiler makes from it).
 */
public class TiepaperItemBindingImpl extends ImageActionBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are cast to ImageView and slots 3 and 4 to TextView, so moving an id
        // between these groups breaks the casts below.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.iv_action, 2);
        sViewsWithIds.put(R.id.tv_text, 3);
        sViewsWithIds.put(R.id.tv_subtext, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public TiepaperItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TiepaperItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 tracks click and 0x2 a full refresh; the first pass sees 0x3 & 0x1 = 1 and sets
            // the still-null listener on every view.
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener click) {
        // Writes clickListener, not click; the change is still announced under BR.click, so
        // observers of that id are told.
        this.clickListener = click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With one listener on all four views, the handler must tell them apart by the View it
        // receives.
        if ((dirtyFlags & 0x1L) != 0) {
            this.ivIcon.setOnClickListener(clickListener);
            this.ivAction.setOnClickListener(clickListener);
            this.tvText.setOnClickListener(clickListener);
            this.tvSubtext.setOnClickListener(clickListener);
        }
    }
}
