/*
 * Binds the gift board: a balance text, two avatars with names, a gift list, a send button and a
 * target row, all sharing one click listener. Setting click marks bit 0x1 dirty and asks for a
 * rebind. executeBindings later reads and clears the flags under the lock and, only when bit 0x1
 * was set, pushes the listener onto the eight views. The views and the click field come from
 * GiftBoardBaseBinding; this class supplies the lookup and the update logic.
 */
package com.example.component_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.component_common.BR;
import com.example.component_common.R;
import com.solvotix.common.component.base.view.CircleImageView;

/**
 * The gift_board layout's binding (what the data-binding compiler makes from it).
 */
public class PkGiftBinding extends GiftBoardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 8 line up with the casts passed to super below, so changing an index here
        // means changing the matching cast, or construction fails with a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.balance_text, 1);
        sViewsWithIds.put(R.id.blue_avatar, 2);
        sViewsWithIds.put(R.id.blue_name, 3);
        sViewsWithIds.put(R.id.gift_recycler, 4);
        sViewsWithIds.put(R.id.red_avatar, 5);
        sViewsWithIds.put(R.id.red_name, 6);
        sViewsWithIds.put(R.id.send_button, 7);
        sViewsWithIds.put(R.id.target_layout, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PkGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PkGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (CircleImageView) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            , (CircleImageView) bindings[5]
            , (TextView) bindings[6]
            , (Button) bindings[7]
            , (LinearLayout) bindings[8]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the click bit and 0x2 marks a full refresh, so the next executeBindings sees
            // the click bit set and applies the listener even while click is still null.
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.click == variableId) {
            // A value that is not an OnClickListener throws ClassCastException; null passes
            // through and, once applied, removes the listeners from the views.
            setClick((android.view.View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener click) {
        // The flag is OR-ed in rather than assigned, so a pending full-refresh bit (0x2) is kept.
        this.click = click;
        synchronized (this) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags inside the lock means a setter that runs during this
            // pass sets a fresh bit and triggers another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.balanceText.setOnClickListener(click);
            this.blueAvatar.setOnClickListener(click);
            this.blueName.setOnClickListener(click);
            this.giftRecycler.setOnClickListener(click);
            this.redAvatar.setOnClickListener(click);
            this.redName.setOnClickListener(click);
            this.sendButton.setOnClickListener(click);
            this.targetLayout.setOnClickListener(click);
        }
    }
}
