/*
 * Binds a rank list item layout into the view fields of its base class and carries no variables or
 * observed fields. The mapper fills six slots from the card root and five view ids, and the
 * constructor casts them into the base and then marks everything dirty. Executing the bindings
 * only takes and clears the flags, so no view content is set here.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.R;

public class RankItemBinding extends LiveRankPkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Slot 0 is the card root, and these ids fill slots 1 to 5, which gives the six slots
        // passed to the mapper.
        viewIds.put(R.id.iv_head, 1);
        viewIds.put(R.id.tv_distance, 2);
        viewIds.put(R.id.tv_nickname, 3);
        viewIds.put(R.id.tv_num, 4);
        viewIds.put(R.id.tv_acrank, 5);
    }



    private long dirtyFlags = -1L;


    public RankItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    private RankItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (tv_acrank) is passed third because the base constructor takes the views in its
        // own order.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 0x1 in place of the initial all-bits value of -1, so hasPendingBindings
            // stays true until executeBindings clears it.
            dirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
