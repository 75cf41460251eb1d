/*
 * Binds the chat input layout. The constructor maps the root, a tagged titleView and two views
 * found by id, then builds a single PositionClickListener at position 1 with this object as its
 * callback. executeBindings attaches that listener to titleView. Each click comes back through
 * onItemClick, which hands the view to whatever click listener is set at that moment. Dirty flags,
 * read and written inside synchronized blocks, carry pending work from setClick and invalidateAll
 * to executeBindings.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvalio.live.listener.PositionClickListener;

public class LiveChatInputBinding extends ChatInputBaseBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener clickListener;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Views found by resource id go to the listed slots of the bindings array: the
        // et_livechat_message_input view at 2 and the iv_livechat_clear view at 3. Slot 0 is the
        // root and slot 1 the tagged titleView, so mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_livechat_message_input, 2);
        sViewsWithIds.put(R.id.iv_livechat_clear, 3);
    }

    public LiveChatInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Reads click when the view is clicked, so a listener set after binding is used without
     * reattaching anything. With click null the click is simply dropped.
     */
    @Override
    public final void onItemClick(int i, View v) {
        View.OnClickListener click = this.click;
        boolean x = click != null;
        if (x) {
            click.onClick(v);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        // The flags are taken and cleared under the lock, so a setClick made during this pass
        // marks the binding dirty again for the next pass.
        synchronized (this) {
            dirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener click = this.click;
        // Bit 2 comes only from invalidateAll, which the constructor also calls. setClick raises
        // bit 1 instead; no reattach is needed then, because onItemClick reads click at click
        // time.
        if ((dirtyFlags2 & 2L) == 0) {
        } else {
            this.titleView.setOnClickListener(this.clickListener);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public void setClick(@Nullable View.OnClickListener clickListener) {
        click = clickListener;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.click);
        requestRebind();
    }

    /**
     * Returns true only for BR.click. A value of another type for that id fails the cast with
     * ClassCastException.
     */
    public boolean setVariable(int i, @Nullable Object o) {
        if (BR.click == i) {
            setClick((View.OnClickListener) o);
            return true;
        } else {
            return false;
        }
    }

    private LiveChatInputBinding(DataBindingComponent bindingComponent, View currentRootView, Object[] bindings) {
        super(bindingComponent, currentRootView, 0, (TextView) bindings[1], (EditText) bindings[2], (android.widget.ImageView) bindings[3]);
        // Clears the binding tag that mapBindings used to locate this view; the same is done for
        // the root below.
        titleView.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(currentRootView);
        // Created once, with position 1 and this object as callback. The invalidateAll that
        // follows sets bit 2, so the first executeBindings attaches it to titleView.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    protected boolean onFieldChange(int i, Object o, int i2) {
        return false;
    }
}
