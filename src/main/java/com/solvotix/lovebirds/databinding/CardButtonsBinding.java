/*
 * Binds a dialog-style card holding a message and two buttons, and relays both button clicks to
 * one click variable. The constructor builds forwarders with source ids 1 and 2 and then calls
 * invalidateAll. The first executeBindings attaches them to cancelButton and confirmButton. From
 * then on each click goes through handleClick to whatever listener setClick last stored, read at
 * click time.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.listener.view.ClickForwarder;
import com.solvotix.logger.R;

public class CardButtonsBinding extends DialogButtonsBinding implements ClickForwarder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The message text is found by id in slot 3. Slots 1 and 2, the two buttons, have their
        // tags cleared in the constructor.
        viewIds.put(R.id.tv_content, 3);
    }
    @NonNull
    private final CardView rootCard;
    @Nullable
    private final android.view.View.OnClickListener clickListenerOne;
    @Nullable
    private final android.view.View.OnClickListener clickListenerTwo;

    public CardButtonsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root card plus the cancel button, the confirm button and the message
        // text, in the order the superclass constructor takes them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private CardButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        // listeners
        clickListenerOne = new ClickForwarder(this, 1);
        // Distinct source ids 1 and 2 let handleClick tell which forwarder fired.
        clickListenerTwo = new ClickForwarder(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones start value with the single invalidate-all bit that
            // executeBindings checks.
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
        // Only id 4 is accepted and routed to setClick. Any other id returns false.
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
        this.clickListener = Click;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so the visible effect of setClick is on
            // the next click, not on any view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases call the same stored listener with the clicked view, so the listener must
        // compare that view to tell cancel from confirm. An unknown source id or a null listener
        // does nothing.
        switch(sourceId) {
            case 1: {
                android.view.View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
            }
            break;
            case 2: {
                android.view.View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
            }
            break;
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
        android.view.View.OnClickListener click = this.clickListener;
        // Cancel gets forwarder 1 and confirm gets forwarder 2. This branch runs only when the
        // invalidate-all bit is set, first through the constructor.
        if ((dirtyFlags & 0x2L) != 0) {
                this.cancelButton.setOnClickListener(clickListenerOne);
                this.confirmButton.setOnClickListener(clickListenerTwo);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
