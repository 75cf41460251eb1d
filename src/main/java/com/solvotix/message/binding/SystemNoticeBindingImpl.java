/*
 * Finds the four text views of a notice with a detail page and keeps them as public fields for a
 * caller to fill. It declares no variables, so setVariable refuses every id and executeBindings
 * only clears the dirty flags. The rebind cycle runs but changes no view.
 */
package com.solvotix.message.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvotix.message.R;

/**
 * system_message_adv, a notice with a detail page: time, title, content and the detail entry.
 */
public class SystemNoticeBindingImpl extends ViewDataBinding {
    /**
     * Slot indexes for the four ids; slot 0 is the root.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.tv_time, 1);
        VIEWS_WITH_IDS.put(R.id.tv_title, 2);
        VIEWS_WITH_IDS.put(R.id.tv_content, 3);
        VIEWS_WITH_IDS.put(R.id.tv_detail, 4);
    }

    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView detailText;
    /**
     * All bits are set until the first pass, so hasPendingBindings is true right after
     * construction.
     */
    private long mDirtyFlags = -1L;

    public SystemNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private SystemNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.timeText = (android.widget.TextView) bindings[1];
        this.titleText = (android.widget.TextView) bindings[2];
        this.contentText = (android.widget.TextView) bindings[3];
        this.detailText = (android.widget.TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be found from the view again.
        setRootTag(root);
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
        // There are no binding variables here, so every id is rejected.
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
