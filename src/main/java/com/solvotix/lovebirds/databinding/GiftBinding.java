/*
 * Wraps one inflated gift item so callers reach its icon and count views as typed fields, looked
 * up once when the binding is built. It takes no variables, and its bind pass does nothing.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.yuntun.huayuanvideochat.R;

/**
 * gift_adapter: a gift icon and its count.
 */
public class GiftBinding extends PlainBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The highest slot is 2, so
     * the array is sized 3, and slot 0 is never read here.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.iv_icon, 1);
        viewIds.put(R.id.tv_count, 2);
    }
    public final ImageView icon;
    public final TextView countText;

    public GiftBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private GiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        icon = (ImageView) bindings[1];
        countText = (TextView) bindings[2];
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
