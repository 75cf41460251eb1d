/*
 * Exposes an amount row's title, value and subtitle texts, plus a divider view, as typed fields
 * found once by id. No variables are bound, so calling code sets the texts.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.yuntun.huayuanvideochat.R;

/**
 * recharge_money_adapter: an amount (title, value, subtitle).
 */
public class ItemTextBinding extends PlainBinding {
    /**
     * Four ids fill slots 1 to 4, which gives the array size of 5. An id absent from the inflated
     * layout leaves its slot null, and so its field.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.tv_value, 2);
        viewIds.put(R.id.tv_subtitle, 3);
        viewIds.put(R.id.v_divider, 4);
    }
    public final TextView titleText;
    public final TextView valueText;
    public final TextView subtitleText;
    public final View divider;

    public ItemTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private ItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        titleText = (TextView) bindings[1];
        valueText = (TextView) bindings[2];
        subtitleText = (TextView) bindings[3];
        // The divider is cast only to View, so it may be any view type in the layout.
        divider = (View) bindings[4];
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
