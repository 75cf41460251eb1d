/*
 * Binds a name row whose root LinearLayout holds three text views, passing them to
 * GradeClickBinding. Two variables drive it: setVlevel and setClick each store their value, set
 * their own dirty bit and request a rebind. executeBindings takes a snapshot of the flags, writes
 * the level as text into the badge when the level bit or the full-rebind bit is set, and sets the
 * click listener on all three views when the click bit is set.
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

/**
 * The wealth_level_layout layout's binding (what the data-binding compiler makes from it).
 */
public class GradeClickBindingImpl extends GradeClickBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.nickname, 2);
        // Slot order avatar, nickname, wealth_level_layout must match the three TextView casts in
        // the private constructor.
        sViewsWithIds.put(R.id.wealth_level_layout, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public GradeClickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GradeClickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x7 sets all three bits: 0x1 for vlevel, 0x2 for click and 0x4 for a full rebind.
            mDirtyFlags = 0x7L;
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
        if (BR.vlevel == variableId) {
            // Unboxing to int means a null value throws NullPointerException and a non-Integer
            // throws ClassCastException.
            setVlevel((int) variable);
            return true;
        }
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVlevel(int vlevel) {
        this.vlevel = vlevel;
        synchronized (this) {
            // Bit 0x1 marks only the level, so the listeners are not reapplied for a level change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vlevel);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener click) {
        this.click = click;
        synchronized (this) {
            // Bit 0x2 marks only the listener, so the badge text is left untouched for a click
            // change.
            mDirtyFlags |= 0x2L;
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
        // 0x5 tests the level bit 0x1 and the full-rebind bit 0x4; after setVlevel(12) the flags
        // are 0x1 and 0x1 & 0x5 is non-zero, so the text is set.
        if ((dirtyFlags & 0x5L) != 0) {
            // The level becomes its decimal string, e.g. 12 gives "12" and the default 0 gives
            // "0".
            this.wealthLevelLayout.setText(String.valueOf(vlevel));
        }
        // Only bit 0x2 is tested; invalidateAll's 0x7 already contains it, so a full rebind also
        // reapplies the listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.avatar.setOnClickListener(click);
            this.nickname.setOnClickListener(click);
            this.wealthLevelLayout.setOnClickListener(click);
        }
    }
}
