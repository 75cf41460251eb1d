/*
 * Concrete binding for a row with two clickable text views: it resolves six views and attaches two
 * click forwarders to them on the first rebind. Every click from either view goes to the listener
 * most recently given to setClick. Change tracking uses a bit mask under the binding's monitor,
 * with 0x1 for a new listener and 0x2 for a full invalidation. executeBindings takes and clears
 * the mask in one locked step and acts only on 0x2, since the listener is looked up when a click
 * happens.
 */
package com.solvotix.lovebirds.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yuntun.huayuanvideochat.R;

public class DisturbSettingBinding extends DisturbItemBinding implements com.solvotix.lovebirds.listener.view.ClickForwarder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    /**
     * Slots 3 to 5 come from view ids; slots 0 to 2 (root layout, secondary text, primary text)
     * are found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_disturb_bg, 3);
        VIEWS_WITH_IDS.put(R.id.ll_disturb_bg, 4);
        VIEWS_WITH_IDS.put(com.solvotix.logger.R.id.tv_content, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    /**
     * Begins with all bits set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    public DisturbSettingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                 @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private DisturbSettingBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                  android.view.View root, java.lang.Object[] bindings) {
        // Argument order follows DisturbItemBinding's constructor, not slot order: slot 2 becomes
        // primaryText and slot 1 becomes secondaryText.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (TextView) bindings[5]
        );
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // handleClick accepts both ids 1 and 2; forwarder 2 ends up on primaryText and forwarder 1
        // on secondaryText.
        this.firstClickListener = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 1);
        this.secondClickListener = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending 0x1 bit is lost; this changes nothing,
            // because executeBindings never tests it.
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
        // Variable id 4 maps to setClick; other ids return false and store nothing.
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
            // Marks only the listener bit; the rebind it schedules leaves the views untouched.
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
        // The forwarders are attached only on a full invalidation and stay in place across later
        // setClick calls.
        if ((dirtyFlags & 0x2L) != 0) {

            this.primaryText.setOnClickListener(secondClickListener);
            this.secondaryText.setOnClickListener(firstClickListener);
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


                // A null listener means the click is dropped; otherwise the clicked view is passed
                // through unchanged.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
