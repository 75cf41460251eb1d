/*
 * Concrete binding for a cover-and-title item: it resolves eight views from the inflated root and,
 * on the first rebind, attaches two click forwarders to the button and the icon. Both clicks reach
 * whatever listener setClick last stored. A long bit mask, guarded by the binding's monitor,
 * tracks changes: 0x1 for a new click listener and 0x2 for a full invalidation. executeBindings
 * snapshots and clears the mask, and only the 0x2 bit causes work, because the forwarders look up
 * the listener when a click happens rather than keeping a copy.
 */
package com.solvotix.lovebirds.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.logger.R;

public class CoverTitleItemBinding extends CoverTitleBaseBinding implements com.solvotix.lovebirds.listener.view.ClickForwarder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    /**
     * Maps layout view ids to slots 3 to 7 of the bindings array; slots 0 to 2 (root layout, icon,
     * button) are found by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_title, 3);
        VIEWS_WITH_IDS.put(com.yuntun.huayuanvideochat.R.id.tv_subtitle, 4);
        VIEWS_WITH_IDS.put(R.id.iv_cover, 5);
        VIEWS_WITH_IDS.put(com.yuntun.huayuanvideochat.R.id.iv_pass, 6);
        VIEWS_WITH_IDS.put(com.yuntun.huayuanvideochat.R.id.tv_cover_tip, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before the
     * first rebind.
     */
    private long dirtyFlags = -1L;

    public CoverTitleItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                 @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private CoverTitleItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                  android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (com.solvotix.common.component.base.view.CircleImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Clears the binding tags that were used to locate these views, so the tags are free
        // again.
        this.button.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forwarder 2 goes on the button and forwarder 1 on the icon; handleClick treats both ids
        // the same way.
        this.firstClickListener = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 2);
        this.secondClickListener = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, so a pending 0x1 bit is dropped; executeBindings
            // never tests that bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted; any other id is left unset and reported with
        // false.
        if (4 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.clickListener = Click;
        synchronized (this) {
            // Marks only the listener bit. The rebind that follows touches no view, because the
            // forwarders already on the views read the listener at click time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Set after construction or invalidateAll; a setClick on its own leaves the listeners
        // already on the views in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(firstClickListener);
            this.icon.setOnClickListener(secondClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1:
            case 2: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;


                // A null listener turns the click into a no-op. Both source ids reach the same
                // listener, so the button and the icon behave alike.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
