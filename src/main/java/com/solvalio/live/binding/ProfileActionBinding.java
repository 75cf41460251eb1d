/*
 * Binds a profile action row. mapBindings resolves nine slots, including an included level layout
 * at slot 4 and four views found by id, and the constructor hands them to the parent type. Three
 * PositionClickListeners, created once, are attached to two buttons and the badge image on a full
 * refresh. mDirtyFlags, only touched under this binding's lock, uses 0x1 for a whole-object change
 * of the level binding, 0x2 for setClick and 0x4 for a full refresh; the level binding is
 * invalidated, checked, given the lifecycle owner and executed together with this one.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvalio.live.listener.PositionClickListener;
import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.base.view.ColorFilterImageView;
import com.example.component_common.binding.GradeClickBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binds a layout with two buttons, a badge image, an included wealth-level layout and text views;
 * every click is routed through PositionClickListener to one shared this.mClickListener.
 */
public class ProfileActionBinding extends RankItemBinding4 implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // Nine slots: 0 the root, 1 to 3 tagged views, 4 the included layout placed inside slot 0,
        // and 5 to 8 the views by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"wealth_level_layout"}, new int[]{4}, new int[]{com.example.component_common.R.layout.wealth_level_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_countdown, 5);
        sViewsWithIds.put(R.id.iv_head, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_promit, 8);
    }

    private final View.OnClickListener followClickListener;
    private final View.OnClickListener avatarClickListener;
    private final View.OnClickListener inviteClickListener;

    public ProfileActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProfileActionBinding(DataBindingComponent bindingComponent, View root, Object[] os) {
        // localFieldCount 1 reserves field 0 for observing the included level binding, which
        // onFieldChange checks for.
        super(bindingComponent, root, 1,
                (MaterialButton) os[2],
                (MaterialButton) os[3],
                (GradeClickBinding) os[4],
                (ColorFilterImageView) os[1],
                (CircleImageView) os[6],
                (TextView) os[5],
                (TextView) os[7],
                (TextView) os[8]);
        // Clears the binding tags mapBindings used to locate these views and the root.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.badgeImage.setTag(null);
        this.rootLayout = (ConstraintLayout) os[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Positions: badge image 1, first button 2, second button 3, as attached in
        // executeBindings.
        this.followClickListener = new PositionClickListener(this, 1);
        this.avatarClickListener = new PositionClickListener(this, 2);
        this.inviteClickListener = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with the full-refresh bit; the level binding is invalidated
            // separately because these flags do not track its state.
            mDirtyFlags = 0x4L;
        }
        levelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending while the included level binding has work left.
        if (levelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onViewModelChange((GradeClickBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onViewModelChange(GradeClickBinding ViewModel, int fieldId) {
        // Only a whole-object change of the level binding sets 0x1 and returns true; other
        // property ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the click variable is accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        this.mClickListener = Click;
        synchronized (this) {
            // No block in executeBindings tests 0x2, so no view is rebound; onItemClick reads
            // mClickListener when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        levelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener mClickListener = this.mClickListener;
        // Runs only for a full refresh, so listeners are attached once after construction or after
        // each invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstButton.setOnClickListener(avatarClickListener);
            this.secondButton.setOnClickListener(inviteClickListener);
            badgeImage.setOnClickListener(followClickListener);
        }
        // The level binding runs its own pending pass regardless of which bits were set here.
        ViewDataBinding.executeBindingsOn(levelBinding);
    }

    @Override
    public final void onItemClick(int pos, View v) {
        // All three positions forward the click to mClickListener as it is at click time, and drop
        // it if that is null.
        switch (pos) {
            case 1: {
                View.OnClickListener callbackClickListener = this.mClickListener;
                boolean clickListenerJavaLangObjectNull = (callbackClickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    callbackClickListener.onClick(v);
                }
                break;
            }
            case 2: {
                View.OnClickListener callbackClickListener = this.mClickListener;
                boolean clickListenerJavaLangObjectNull = (callbackClickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    callbackClickListener.onClick(v);
                }
                break;
            }
            case 3: {
                View.OnClickListener callbackClickListener = this.mClickListener;
                boolean clickListenerJavaLangObjectNull = (callbackClickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    callbackClickListener.onClick(v);
                }
                break;
            }
        }
    }
}
