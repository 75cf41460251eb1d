/*
 * Binds a level badge whose root LinearLayout holds the container, the level text and the content
 * view. Each setter stores selected, sex or vlevel on the base fields, sets its own dirty bit and
 * asks for a rebind. executeBindings later takes and clears the bits under the lock and writes
 * vlevel into the level text. The constructor must end with invalidateAll, so that the first pass
 * writes the level even if no setter is ever called.
 */
package com.example.component_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.component_common.BR;
import com.example.component_common.R;
import com.solvotix.common.component.base.view.TtfTextView;

/**
 * The wealth_level_databinding_layout layout's binding (what the data-binding compiler makes from it).
 */
public class VipLevelBindingImpl extends UserInfoBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the array mapBindings fills. Slot 0 is the root, and
        // the constructor casts slots 1 to 3 in exactly this order, so the numbers and the casts
        // must change together.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.level_text, 2);
        sViewsWithIds.put(R.id.content_view, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first pass. The bits are
     * 0x1 for selected, 0x2 for sex, 0x4 for vlevel, and 0x8, which only invalidateAll sets.
     */
    private long mDirtyFlags = -1L;

    public VipLevelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VipLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TtfTextView) bindings[2]
            , (TtfTextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so
        // DataBindingUtil can find the binding from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0xf sets all four bits. The next pass then sees 0xf & 0xc = 0xc and rewrites the
            // level text.
            mDirtyFlags = 0xfL;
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
        if (BR.selected == variableId) {
            // The cast unboxes, so a null variable throws NullPointerException and a value of
            // another type throws ClassCastException. The same holds for sex and vlevel below.
            setSelected((boolean) variable);
            return true;
        }
        if (BR.sex == variableId) {
            setSex((int) variable);
            return true;
        }
        if (BR.vlevel == variableId) {
            setVlevel((int) variable);
            return true;
        }
        // Any other id returns false, which tells the caller this binding has no such variable.
        return false;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setSex(int sex) {
        this.sex = sex;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sex);
        super.requestRebind();
    }

    @Override
    public void setVlevel(int vlevel) {
        this.vlevel = vlevel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vlevel);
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
            // The snapshot and the clear happen inside the lock. A setter that runs during the
            // pass sets its bit again and gets its own next pass, instead of being lost.
            mDirtyFlags = 0;
        }
        // 0xc is vlevel (0x4) or invalidateAll (0x8); selected and sex are not shown here.
        if ((dirtyFlags & 0xcL) != 0) {
            // String concatenation turns the int into text, so vlevel 7 shows as 7.
            this.levelText.setText("" + vlevel);
        }
    }
}
