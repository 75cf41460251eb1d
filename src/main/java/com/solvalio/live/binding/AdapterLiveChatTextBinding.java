/*
 * Binds a chat text row layout that has no bindable variables. The constructor finds the
 * wealth-level container, its icon and label, and the content text by view id, hands them to the
 * base class, and schedules one rebind. Each binding pass then only reads and clears the dirty
 * flag, and no view is written here.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.R;
import com.solvotix.common.component.base.view.TtfTextView;

public class AdapterLiveChatTextBinding extends WealthLevelSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array, and slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_wealthlevel, 1);
        sViewsWithIds.put(R.id.tv_wealthlevel_icon, 2);
        sViewsWithIds.put(R.id.tv_wealthlevel, 3);
        sViewsWithIds.put(R.id.tv_livechat_content, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout9;

    public AdapterLiveChatTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterLiveChatTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (TtfTextView) bindings[3]
            , (TtfTextView) bindings[2]
            );
        this.rootLayout9 = (LinearLayout) bindings[0];
        // The root's tag is cleared once the root has been mapped, and setRootTag then ties this
        // binding to the root view.
        this.rootLayout9.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is read and reset under the lock, so hasPendingBindings returns false until
            // invalidateAll sets bit 0x1 again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
