/*
 * Exposes one label item's title text as a typed field, found once by id. It takes no variables
 * and binds nothing, so calling code sets the text.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.yuntun.huayuanvideochat.R;

/**
 * adapter_edit_label_fragment: one label.
 */
public class TextBinding extends PlainBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The only id sits in slot 1, so the array passed to mapBindings has 2 entries.
        viewIds.put(R.id.tv_title, 1);
    }
    public final TextView titleText;

    public TextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private TextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        titleText = (TextView) bindings[1];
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
