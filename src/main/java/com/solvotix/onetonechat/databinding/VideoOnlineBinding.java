/*
 * Binds the floating sit-and-wait window. mapBindings fills five slots from the id table, and
 * slots 1–4 go to the OverlayBaseBinding constructor as the root frame, close icon, state icon and
 * label. A click listener is accepted through setClick or through either of the two BR variable
 * ids.
 */
package com.solvotix.onetonechat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * float_new_sit_waiting: the newer floating sit-and-wait window (preview, close and state icons, label).
 */
public class VideoOnlineBinding extends OverlayBaseBinding {
    @Nullable
    protected View.OnClickListener clickListener;
    /**
     * Slot 0 is the root view, so four ids need five slots. The order here must match the order of
     * the casts passed to super.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.fl_float_root, 1);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.iv_float_close, 2);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.iv_float_state, 3);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_float_label, 4);
    }


    public VideoOnlineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private VideoOnlineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run before super, so a layout whose ids belong to other view types fails here
        // with ClassCastException.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    public void setClick(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false. A value that is not a View.OnClickListener fails
        // the cast.
        if (com.solvotix.onetonechat.BR.click == variableId || com.solvotix.onetonechat.BR.clickListener == variableId) {
            setClick((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {

    }
}
