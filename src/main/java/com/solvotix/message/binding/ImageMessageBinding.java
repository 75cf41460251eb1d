/*
 * Binds the image message layout: mapBindings resolves its five views by id into slots 1 to 5, and
 * the constructor passes them to ImageMessageBaseBinding. With no variables to bind, setVariable
 * stores nothing and executeBindings only clears the pending flag that invalidateAll set in the
 * constructor.
 */
package com.solvotix.message.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.message.R;

public class ImageMessageBinding extends ImageMessageBaseBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {

        // iv_head and iv_pic, slots 2 and 3, are cast to CircleImageView below, so both must be
        // that type in the layout or the constructor throws ClassCastException.
        VIEWS_WITH_IDS.put(R.id.tv_time, 1);
        VIEWS_WITH_IDS.put(R.id.iv_head, 2);
        VIEWS_WITH_IDS.put(R.id.iv_pic, 3);
        VIEWS_WITH_IDS.put(R.id.iv_error, 4);
        VIEWS_WITH_IDS.put(R.id.progress_bar, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ImageMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    private ImageMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the base constructor's parameters, not the slots: error icon (4), head
        // (2), picture (3), progress bar (5), time (1).
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (CircleImageView) bindings[2]
            , (CircleImageView) bindings[3]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read-and-clear under the lock leaves hasPendingBindings false until invalidateAll runs
        // again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
