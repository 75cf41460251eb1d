/*
 * Maps system_msg_des into four slots and passes slots 1 to 3 to the base constructor in that
 * order. With no variables, its binding pass only clears the dirty flags, so callers set the page
 * content through the base fields.
 */
package com.solvotix.message.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.solvotix.message.R;

/**
 * system_msg_des: slot 1 the title line, 2 the time line, 3 the WebView.
 */
public class WebContentBindingImpl extends WebContentBinding {
    /**
     * tv_title, tv_time and web_view land in slots 1, 2 and 3; slot 0 is the root.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.tv_title, 1);
        VIEWS_WITH_IDS.put(R.id.tv_time, 2);
        VIEWS_WITH_IDS.put(R.id.web_view, 3);
    }

    /**
     * Starts with every bit set, so the binding reads as pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public WebContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    private WebContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.webkit.WebView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests the first pass, which only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
