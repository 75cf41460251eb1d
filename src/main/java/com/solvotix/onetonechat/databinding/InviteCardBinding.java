/*
 * Finds the card's four views by id once at construction. On every rebind it hands the same click
 * listener to the invite text, close icon and percent text, so one handler must tell clicks apart
 * by view id. setClick and setVariable both store the listener and schedule a rebind.
 */
package com.solvotix.onetonechat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * invite_df: every button forwards to the one click listener.
 */
public class InviteCardBinding extends InviteCardBaseBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so
     * mapBindings is asked for 5 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_go_invite, 1);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.iv_close, 2);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_percent, 3);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_percent_detail, 4);
    }


    public InviteCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills bindings[1] to bindings[4] from the ids above,
        // so the casts in the private constructor must follow the same slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private InviteCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        setRootTag(root);
        // Queues the first executeBindings, which installs a null listener if setClick has not
        // been called yet.
        invalidateAll();
    }

    @Override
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
        return true;    // no dirty flags: each rebind runs executeBindings (false left it never run)
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Either variable name in the layout sets the same listener. Any other id returns false,
        // so the caller knows the variable was not taken.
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
        // This runs on each rebind and replaces any earlier listener on these views, and a null
        // listener leaves them with no click handler.
        goInviteText.setOnClickListener(clickListener);
        closeIcon.setOnClickListener(clickListener);
        percentText.setOnClickListener(clickListener);
    }
}
