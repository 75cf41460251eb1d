/*
 * Binds a clickable card: a ConstraintLayout root with an icon, an action button, a nested content
 * layout, a background image and two texts. Clicks on the icon and on the action button both reach
 * the single listener stored in click. The constructor builds two ClickDispatchers, numbered 1 and
 * 2, which are attached on the first binding pass and call back into onViewClick. setClick
 * replaces the listener at any time. In mDirtyFlags, bit 0x1 records a new listener and bit 0x2 a
 * full invalidate.
 */
package com.example.component_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.component_common.BR;
import com.example.component_common.R;
import com.example.component_common.listener.ClickDispatcher;
import com.google.android.material.button.MaterialButton;

public class ClickableCardBinding extends ClickableContentBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The background, content layout, title and content text are found by id and fill slots
        // 3–6 of the seven-entry array; slots 0–2 hold the root, the action button and the icon.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_bg, 3);
        viewsWithIds.put(R.id.cl_content, 4);
        viewsWithIds.put(R.id.tv_title, 5);
        viewsWithIds.put(R.id.tv_content, 6);
    }
    @NonNull
    private final ConstraintLayout constraintLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public ClickableCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private ClickableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing is observed, so the local field count is 0. Slot 2 is the icon and slot 1 the
        // action button, so the arguments follow the base constructor's order, not slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (MaterialButton) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
        );
        this.iconView.setTag(null);
        this.actionButton.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        // The dispatchers are created before invalidateAll, so the first pass has them to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x2, overwriting any pending 0x1; the pass has no use for 0x1, because
            // click is read when a view is tapped.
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
        // Only BR.click is accepted; any other id returns false, and a value that is not an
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
     * No view is updated for bit 0x1. The dispatchers read click when a view is tapped, so storing
     * the field is enough for a new listener, or null, to take effect.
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
        // The wiring runs once per full invalidate; the icon gets dispatcher 2 and the action
        // button gets dispatcher 1.
        if ((dirtyFlags & 0x2L) != 0) {
                this.iconView.setOnClickListener(mCallback2);
                this.actionButton.setOnClickListener(mCallback1);
        }
    }

    // both view callbacks forward to the current click listener
    @Override
    public final void onViewClick(int sourceId, View callbackArg) {
        // Both ids do the same thing: copy the current listener, skip the call if it is null, and
        // otherwise pass on the clicked view.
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
