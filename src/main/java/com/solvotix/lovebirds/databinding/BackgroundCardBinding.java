/*
 * Binds a card whose root is a ConstraintLayout and sends clicks on one image to the click
 * variable. The constructor places the views in slots, clears tags, registers itself on the root
 * and then calls invalidateAll. That makes the first executeBindings attach the single
 * ClickForwarder. Later setClick calls only replace the field that handleClick reads.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.listener.view.ClickForwarder;
import com.solvotix.logger.R;

public class BackgroundCardBinding extends BackgroundCardBaseBinding implements ClickForwarder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Each plain view id is mapped to the binding slot that the private constructor reads for
        // that view.
        viewIds.put(R.id.iv_bg, 2);
        viewIds.put(com.yuntun.huayuanvideochat.R.id.tv_desc, 3);
        viewIds.put(com.yuntun.huayuanvideochat.R.id.tv_x, 4);
        viewIds.put(R.id.tv_count, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public BackgroundCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 is the root and slots 1 to 5 hold the child views. Slot 1 has no
        // viewIds entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private BackgroundCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.actionImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickForwarder(this, 1);
        // Runs after the forwarder exists, so the first pass attaches a real listener and not
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the flag, so the initial all-ones value becomes 0x2, the
            // only bit executeBindings tests.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is this layout's only variable. Any other id is ignored and reported as false.
        if (4 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.click = Click;
        synchronized(this) {
            // The lock is shared with executeBindings, so a set that races a binding pass still
            // leaves its bit for the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field at click time, so a listener set after binding works without a rebind. A
        // null listener makes the click do nothing.
        android.view.View.OnClickListener click = this.click;
        if (click != null) {
            click.onClick(callbackArg_0);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener click = this.click;
        // Only invalidate-all reattaches the forwarder. After setClick alone the flags are 0x1,
        // and 0x1 & 0x2 = 0, so no view changes.
        if ((dirtyFlags & 0x2L) != 0) {
                this.actionImage.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
