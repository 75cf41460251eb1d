/*
 * Exposes a report reason item's single checkbox as a typed field found once by id. No variables
 * are bound, so its text and checked state come from calling code.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import androidx.databinding.DataBindingComponent;
import com.yuntun.huayuanvideochat.R;

/**
 * report_adapter: one report reason to check.
 */
public class ReportItemBinding extends PlainBinding {
    /**
     * The one id takes slot 1, so the array passed to mapBindings has 2 entries, and slot 0 is not
     * read.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.cb_description, 1);
    }
    public final CheckBox descriptionCheck;

    public ReportItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private ReportItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        descriptionCheck = (CheckBox) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void bind() {
    }
}
