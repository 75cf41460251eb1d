/*
 * Binds the adjustment panel layout: a ConstraintLayout root holding a LinearLayout and eight
 * included sub-layouts, four seek bars and four picture items. The static include table tells
 * mapBindings where each include sits, so the constructor can hand the resulting child bindings to
 * the base class. There are no variables of its own; invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass the call on to all eight children. mDirtyFlags,
 * guarded by the instance lock, holds one bit per child, set from onFieldChange when that child
 * reports a full change, plus one bit for a full invalidate.
 */
package com.example.component_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.component_common.BR;
import com.example.component_common.R;

public class AdjustPanelBinding extends AdjustPanelBaseBinding {

    /**
     * Layout of the ten-entry bindings array: slot 0 is the root ConstraintLayout, 1 the
     * LinearLayout, 2–5 the picture items and 6–9 the seek bars.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    static {
        includes = new ViewDataBinding.IncludedLayouts(10);
        String[] __seekbarBinding1Layouts = {
            "adjust_seekbar", "adjust_seekbar", "adjust_seekbar", "adjust_seekbar"
        };
        int[] __seekbarBinding1RequiredIds = {
            6, 7, 8, 9
        };
        int[] __seekbarBinding1LayoutIds = {
            R.layout.adjust_seekbar, R.layout.adjust_seekbar, R.layout.adjust_seekbar, R.layout.adjust_seekbar
        };
        // Registers the four adjust_seekbar includes as children of the view in slot 0, landing in
        // slots 6–9. Each RequiredIds entry pairs with the same position in the name array and the
        // layout-id array, so all three arrays must keep the same length and order.
        includes.setIncludes(0
            , __seekbarBinding1Layouts
            , __seekbarBinding1RequiredIds
            , __seekbarBinding1LayoutIds
        );
        String[] __imgtvBinding1Layouts = {
            "adjust_imgtv", "adjust_imgtv", "adjust_imgtv", "adjust_imgtv"
        };
        int[] __imgtvBinding1RequiredIds = {
            2, 3, 4, 5
        };
        int[] __imgtvBinding1LayoutIds = {
            R.layout.adjust_imgtv, R.layout.adjust_imgtv, R.layout.adjust_imgtv, R.layout.adjust_imgtv
        };
        // The same for the four adjust_imgtv includes, which sit inside the view in slot 1 and
        // land in slots 2–5.
        includes.setIncludes(1
            , __imgtvBinding1Layouts
            , __imgtvBinding1RequiredIds
            , __imgtvBinding1LayoutIds
        );
    }
    @NonNull
    private final ConstraintLayout constraintLayout;
    /**
     * Starts with every bit set, so the binding reads as dirty until the constructor's
     * invalidateAll replaces the value with 0x100.
     */
    private long mDirtyFlags = -1L;

    public AdjustPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 10-entry array using the include table; viewsWithIds
        // is null because no plain view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private AdjustPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 8 gives each child binding one observable slot, matching the
        // eight cases in onFieldChange.
        super(bindingComponent, root, 8
            , (AdjustSeekBarBinding) bindings[6]
            , (AdjustSeekBarBinding) bindings[7]
            , (AdjustSeekBarBinding) bindings[8]
            , (AdjustSeekBarBinding) bindings[9]
            , (PictureItemBinding) bindings[2]
            , (PictureItemBinding) bindings[3]
            , (PictureItemBinding) bindings[4]
            , (PictureItemBinding) bindings[5]
            , (LinearLayout) bindings[1]
        );
        // Tags are cleared on the two views held here, and setRootTag then records this binding on
        // root so it can be found from the view.
        this.linearLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // The first invalidateAll marks everything dirty, children included, and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 lies above the eight per-child bits 0x1–0x80, so a full invalidate is told
            // apart from a single child's change.
            mDirtyFlags = 0x100L;
        }
        imgtvBinding1.invalidateAll();
        imgtvBinding2.invalidateAll();
        imgtvBinding3.invalidateAll();
        imgtvBinding4.invalidateAll();
        seekbarBinding1.invalidateAll();
        seekbarBinding2.invalidateAll();
        seekbarBinding3.invalidateAll();
        seekbarBinding4.invalidateAll();
        // Scheduled only after this binding and every child are marked, so the coming pass sees
        // all of them dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; the children are asked afterwards, outside it,
            // and the first one with pending work ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (imgtvBinding1.hasPendingBindings()) {
            return true;
        }
        if (imgtvBinding2.hasPendingBindings()) {
            return true;
        }
        if (imgtvBinding3.hasPendingBindings()) {
            return true;
        }
        if (imgtvBinding4.hasPendingBindings()) {
            return true;
        }
        if (seekbarBinding1.hasPendingBindings()) {
            return true;
        }
        if (seekbarBinding2.hasPendingBindings()) {
            return true;
        }
        if (seekbarBinding3.hasPendingBindings()) {
            return true;
        }
        if (seekbarBinding4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the method returns true whatever variableId is.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so observers inside the included layouts follow the same
        // lifecycle as the panel.
        super.setLifecycleOwner(lifecycleOwner);
        imgtvBinding1.setLifecycleOwner(lifecycleOwner);
        imgtvBinding2.setLifecycleOwner(lifecycleOwner);
        imgtvBinding3.setLifecycleOwner(lifecycleOwner);
        imgtvBinding4.setLifecycleOwner(lifecycleOwner);
        seekbarBinding1.setLifecycleOwner(lifecycleOwner);
        seekbarBinding2.setLifecycleOwner(lifecycleOwner);
        seekbarBinding3.setLifecycleOwner(lifecycleOwner);
        seekbarBinding4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a child is observed under, and the mapping does not follow
        // child order: slot 0 is imgtvBinding2 and slot 4 is imgtvBinding1. An unknown slot
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onImgtvBinding2Changed((PictureItemBinding) object, fieldId);
            case 1 :
                return onSeekbarBinding1Changed((AdjustSeekBarBinding) object, fieldId);
            case 2 :
                return onImgtvBinding3Changed((PictureItemBinding) object, fieldId);
            case 3 :
                return onSeekbarBinding3Changed((AdjustSeekBarBinding) object, fieldId);
            case 4 :
                return onImgtvBinding1Changed((PictureItemBinding) object, fieldId);
            case 5 :
                return onImgtvBinding4Changed((PictureItemBinding) object, fieldId);
            case 6 :
                return onSeekbarBinding2Changed((AdjustSeekBarBinding) object, fieldId);
            case 7 :
                return onSeekbarBinding4Changed((AdjustSeekBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onImgtvBinding2Changed(PictureItemBinding ViewDataBinding, int fieldId) {
        switch (fieldId) {
            // Only a full-object change (BR._all) sets this child's bit 0x1; any other field id
            // returns false. The handlers below repeat this pattern with bits 0x2, 0x4, 0x8, 0x10,
            // 0x20, 0x40 and 0x80 in slot order. For example, a BR._all change on slot 3
            // (seekbarBinding3) sets 0x8.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSeekbarBinding1Changed(AdjustSeekBarBinding ViewDataBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onImgtvBinding3Changed(PictureItemBinding ViewDataBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSeekbarBinding3Changed(AdjustSeekBarBinding ViewDataBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onImgtvBinding1Changed(PictureItemBinding ViewDataBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onImgtvBinding4Changed(PictureItemBinding ViewDataBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSeekbarBinding2Changed(AdjustSeekBarBinding ViewDataBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSeekbarBinding4Changed(AdjustSeekBarBinding ViewDataBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped to zero under the lock, so a change that arrives during the
            // pass sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each child is run through executeBindingsOn in this same pass, in a fixed order: picture
        // items first, then seek bars.
        executeBindingsOn(imgtvBinding1);
        executeBindingsOn(imgtvBinding2);
        executeBindingsOn(imgtvBinding3);
        executeBindingsOn(imgtvBinding4);
        executeBindingsOn(seekbarBinding1);
        executeBindingsOn(seekbarBinding2);
        executeBindingsOn(seekbarBinding3);
        executeBindingsOn(seekbarBinding4);
    }
}
