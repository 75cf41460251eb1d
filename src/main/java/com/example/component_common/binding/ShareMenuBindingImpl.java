/*
 * Binds the share panel, which includes the adjust_seekbar layout three times. The parent owns the
 * three child bindings: it registers itself as their container, forwards invalidateAll to them,
 * counts their pending work in hasPendingBindings and runs their bindings at the end of its own
 * pass. Its own state is a click listener, applied to the tab bar, title and pager when bit 0x1 is
 * dirty.
 */
package com.example.component_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.component_common.BR;
import com.example.component_common.R;
import com.google.android.material.tabs.TabLayout;
import com.solvotix.common.component.widget.NoScrollViewPager;

/**
 * The share_df layout's binding (what the data-binding compiler makes from it).
 */
public class ShareMenuBindingImpl extends ShareMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 7 covers every slot of the bindings array; setIncludes states that the root (index
        // 0) holds three adjust_seekbar includes, which mapBindings turns into child bindings at
        // slots 1, 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"adjust_seekbar", "adjust_seekbar", "adjust_seekbar"}, new int[]{1, 2, 3}, new int[]{R.layout.adjust_seekbar, R.layout.adjust_seekbar, R.layout.adjust_seekbar});
        sViewsWithIds = new SparseIntArray();
        // Plain views take slots 4 to 6, after the includes.
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.title_view, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ShareMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ShareMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AdjustSeekBarBinding) bindings[1]
            , (AdjustSeekBarBinding) bindings[2]
            , (AdjustSeekBarBinding) bindings[3]
            , (TabLayout) bindings[4]
            , (TextView) bindings[5]
            , (NoScrollViewPager) bindings[6]
        );
        // Making this binding the container routes each child's rebind request through this
        // binding instead of scheduling it on its own.
        setContainedBinding(this.adjustFirst);
        setContainedBinding(this.adjustSecond);
        setContainedBinding(this.adjustThird);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the click bit and 0x2 the full-refresh bit; the children are invalidated as
            // well, so their first pass runs with this one.
            mDirtyFlags = 0x3L;
        }
        adjustFirst.invalidateAll();
        adjustSecond.invalidateAll();
        adjustThird.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with work left keeps the whole panel pending even when this binding's own flags
        // are zero.
        if (adjustFirst.hasPendingBindings()) {
            return true;
        }
        if (adjustSecond.hasPendingBindings()) {
            return true;
        }
        if (adjustThird.hasPendingBindings()) {
            return true;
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
        this.click = click;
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
        // The initial flags 0x3 give 0x3 & 0x1 = 1, so the listener, possibly still null, goes on
        // the tab bar, title and pager.
        if ((dirtyFlags & 0x1L) != 0) {
            this.tabLayout.setOnClickListener(click);
            this.titleView.setOnClickListener(click);
            this.viewPager.setOnClickListener(click);
        }
        // Children run after this binding's own updates, on every pass whether or not the click
        // bit was set; executeBindingsOn lets each child run its own pending bindings.
        executeBindingsOn(adjustFirst);
        executeBindingsOn(adjustSecond);
        executeBindingsOn(adjustThird);
    }
}
