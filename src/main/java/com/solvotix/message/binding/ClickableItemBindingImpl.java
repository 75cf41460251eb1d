/*
 * Binds the clickable item layout and attaches one PositionClickListener, built with this binding
 * as its callback, to the icon. setClick only stores the listener and marks it dirty. onItemClick
 * reads whichever listener is current when it is called, so swapping listeners needs no view work.
 * Dirty flags, guarded by this object's lock, hold pending changes until executeBindings takes
 * them.
 */
package com.solvotix.message.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.solvotix.message.BR;
import com.solvotix.message.R;
import com.solvotix.message.click.PositionClickListener;

public class ClickableItemBindingImpl extends ClickableItemBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Slots 0 (root) and 1 (icon) are not listed here; mapBindings fills them from the views'
        // binding tags, which the constructor then clears.
        VIEWS_WITH_IDS.put(R.id.tv_title, 2);
        VIEWS_WITH_IDS.put(R.id.tv_desc, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener clickCallback;
    // 0x1: click listener changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ClickableItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private ClickableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, telling the caller this binding does not hold that variable.
        if (BR.clickListener == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0x1 makes hasPendingBindings true, yet executeBindings does nothing for it
            // because the icon's callback already reads the new field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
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
            // Taking and clearing the flags under the lock keeps any bit set by a concurrent
            // setClick for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Only a full rebind (0x2) attaches the callback; the first pass after the constructor's
        // invalidateAll is one.
        if ((dirtyFlags & 0x2L) != 0) {
            this.iconImage.setOnClickListener(this.clickCallback);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int viewId, View view) {
        // localize variables for thread safety
        View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onClick(view);
        }
    }
}
