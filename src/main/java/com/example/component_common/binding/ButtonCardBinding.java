/*
 * Binds a card holding two MaterialButtons and two TextViews, and routes clicks on both buttons to
 * one listener held in the click variable. The constructor builds two ClickDispatcher instances,
 * numbered 1 and 2, and the first binding pass attaches them to the buttons. Each click returns
 * through onViewClick, which reads the click field at that moment. setClick, or setVariable with
 * BR.click, replaces the listener and requests a rebind. In mDirtyFlags, bit 0x1 marks a changed
 * click and bit 0x2 a full invalidate.
 */
package com.example.component_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.component_common.BR;
import com.example.component_common.R;
import com.example.component_common.listener.ClickDispatcher;
import com.google.android.material.button.MaterialButton;

public class ButtonCardBinding extends ShareButtonsBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps the two text view ids to slots 3 and 4 of the five-entry bindings array; slots 0–2
        // hold the card and the two buttons.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(R.id.tv_content, 4);
    }
    @NonNull
    private final CardView cardView;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public ButtonCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private ButtonCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing is observed, so the local field count is 0; the text views are passed slot 4
        // first, then slot 3.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
        );
        this.buttonFirst.setTag(null);
        this.buttonSecond.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback1 = new ClickDispatcher(this, 1);
        // Both dispatchers must exist before invalidateAll schedules the first pass, because that
        // pass attaches them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the only bit executeBindings tests, so a full invalidate is what attaches
            // the click dispatchers.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is recognised; any other id returns false, and a value that is not an
        // OnClickListener throws ClassCastException on the cast.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener and sets bit 0x1. The buttons keep the same dispatchers, which read
     * click when pressed, so a new listener takes effect on the next click without any view being
     * touched. With null, clicks do nothing.
     */
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener click) {
        this.click = click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = this.click;
        // Listeners are set only when bit 0x2 is present, that is after invalidateAll; a click
        // change alone (0x1) leaves the buttons as they are.
        if ((dirtyFlags & 0x2L) != 0) {
                this.buttonFirst.setOnClickListener(mCallback1);
                this.buttonSecond.setOnClickListener(mCallback2);
        }
    }

    // both button callbacks forward to the current click listener
    @Override
    public final void onViewClick(int sourceId, View callbackArg) {
        // sourceId is the number given to the ClickDispatcher: 1 comes from buttonFirst and 2 from
        // buttonSecond. The field is copied to a local before the null check, so the checked value
        // is the one that gets called.
        switch (sourceId) {
            case 1: {
                android.view.View.OnClickListener clickListener = click;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = click;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg);
                }
                break;
            }
        }
    }
}
