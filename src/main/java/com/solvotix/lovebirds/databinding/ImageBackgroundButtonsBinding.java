/*
 * Concrete binding for a layout with an image background and two clickable views, rightIcon and
 * textView. It resolves six slots and attaches forwarders on the first rebind, so clicks from
 * either view reach the listener last given to setClick. That listener field is inherited from
 * DialogButtonsBinding2. Dirty bits follow the same scheme as the other item bindings: 0x1 after
 * setClick and 0x2 on a full invalidation, both cleared when executeBindings runs. Only 0x2 leads
 * to any view update.
 */
package com.solvotix.lovebirds.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.logger.R;

public class ImageBackgroundButtonsBinding extends DialogButtonsBinding2 implements com.solvotix.lovebirds.listener.view.ClickForwarder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    /**
     * Slots 3 to 5 come from view ids; slots 0 to 2 are found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_bg, 3);
        VIEWS_WITH_IDS.put(com.yuntun.huayuanvideochat.R.id.view, 4);
        VIEWS_WITH_IDS.put(com.yuntun.huayuanvideochat.R.id.iv_open, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    /**
     * All bits are set until the constructor's invalidateAll stores 0x2.
     */
    private long dirtyFlags = -1L;

    public ImageBackgroundButtonsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                         @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private ImageBackgroundButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                          android.view.View root, java.lang.Object[] bindings) {
        // Arguments follow DialogButtonsBinding2's parameter order, so slots 3, 2, 1, 5 and 4 are
        // passed in that sequence; each cast must match the view in its slot.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[4]
        );
        // Only rightIcon and textView carried binding tags; clearing them frees the tag for other
        // use.
        this.rightIcon.setTag(null);
        this.textView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rightIcon gets forwarder 2 and textView gets forwarder 1; handleClick makes no
        // distinction between them.
        this.firstClickListener = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 2);
        this.secondClickListener = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set rather than ORed, so a pending listener bit is discarded; nothing in
            // executeBindings depends on it.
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
        // Only variable id 4 is recognised, and it is routed to setClick.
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
            // Marks the listener change; the rebind that follows finds no 0x2 bit and leaves the
            // views as they are.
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
        // Example: after construction the mask is 0x2, so the forwarders are attached once. A
        // later setClick yields 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rightIcon.setOnClickListener(firstClickListener);
            this.textView.setOnClickListener(secondClickListener);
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


                // A null listener drops the click without any effect.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
