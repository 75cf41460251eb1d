/*
 * Binds a prompt layout that has five clickable texts, an action button and a label, and sends
 * clicks on the six clickable views to one shared listener. Each view gets its own positional
 * listener, built with this binding as its callback and with an id from 1 to 6 that matches a case
 * in onItemClick. onItemClick forwards the click to the listener that setClick last stored, or
 * does nothing when none is set. Because that listener is read at click time, the view listeners
 * are attached only when a full invalidation executes.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvalio.live.listener.PositionClickListener;

public class PromptButtonBinding extends ReportDfBinding implements PositionClickListener.ItemClickCallback {


    @Nullable
    private final View.OnClickListener fifthTextClickListener;

    @Nullable
    private final View.OnClickListener actionButtonClickListener;

    @Nullable
    private final View.OnClickListener firstTextClickListener;

    @Nullable
    private final View.OnClickListener thirdTextClickListener;

    @Nullable
    private final View.OnClickListener secondTextClickListener;

    @Nullable
    private final View.OnClickListener fourthTextClickListener;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // There are no included layouts, and only the label is found by view id, in slot 7; the
        // mapper fills the other slots from the layout itself.
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_promit, 7);
    }



    /**
     * Bit 0x1 records a new click listener and bit 0x2 a full invalidation; the initial -1 sets
     * every bit until invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;


    /**
     * Every case does the same thing. It reads the shared listener once into a local, so a later
     * setClick cannot change it between the null check and the call, then passes the clicked view
     * on. Ids outside 1 to 6 are ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerNotNull = (clickListener != null) ? true : false;
                if (clickListenerNotNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerNotNull = (clickListener != null) ? true : false;
                if (clickListenerNotNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerNotNull = (clickListener != null) ? true : false;
                if (clickListenerNotNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerNotNull = (clickListener != null) ? true : false;
                if (clickListenerNotNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerNotNull = (clickListener != null) ? true : false;
                if (clickListenerNotNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerNotNull = (clickListener != null) ? true : false;
                if (clickListenerNotNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    public PromptButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapper fills eight slots: slot 0 is the root, slots 1 to 5 are the texts, slot 6 is
        // the button and slot 7 is the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    private PromptButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are observed, so onFieldChange always returns false. The super call takes the
        // views in its own order rather than in slot order.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        setRootTag(root);
        // listeners
        fifthTextClickListener = new PositionClickListener(this, 5);
        // The six positional listeners are assigned before invalidateAll, so they are in place
        // when the queued rebind attaches them. Ids 1 to 5 go to the texts in order and id 6 goes
        // to the button.
        actionButtonClickListener = new PositionClickListener(this, 6);
        firstTextClickListener = new PositionClickListener(this, 1);
        thirdTextClickListener = new PositionClickListener(this, 3);
        secondTextClickListener = new PositionClickListener(this, 2);
        fourthTextClickListener = new PositionClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the click variable is accepted; any other id returns false, which tells the caller
        // it was not set here.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the listener in the field inherited from the base, sets bit 0x1, notifies observers
     * of BR.click and requests a rebind. The view listeners stay unchanged, since they look up
     * this field on every click.
     */
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.clickListener = Click;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener1 = clickListener;
        // Only a full invalidation attaches listeners; a 0x1 change alone leaves the views as they
        // are, because onItemClick reads the current listener when a view is clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(actionButtonClickListener);
            this.firstText.setOnClickListener(firstTextClickListener);
            this.secondText.setOnClickListener(secondTextClickListener);
            this.thirdText.setOnClickListener(thirdTextClickListener);
            this.fourthText.setOnClickListener(fourthTextClickListener);
            this.fifthText.setOnClickListener(fifthTextClickListener);
        }
    }

}
