/*
 * Gives typed access to a preset avatar item's head image and selected mark, found by id once at
 * construction. There are no variables and bind does nothing, so any change to these views is made
 * by calling code through the fields.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import com.solvotix.common.component.base.view.CircleImageView;
import com.yuntun.huayuanvideochat.R;

/**
 * edit_head_adapter: a preset avatar and its selected mark.
 */
public class HeadSelectBinding extends PlainBinding {
    /**
     * Two ids take slots 1 and 2, and the array passed to mapBindings is sized 3 to cover the
     * highest slot.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.iv_head, 1);
        viewIds.put(R.id.iv_selected, 2);
    }
    public final CircleImageView headImage;
    public final ImageView selectedMark;

    public HeadSelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private HeadSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        headImage = (CircleImageView) bindings[1];
        selectedMark = (ImageView) bindings[2];
        // Tags the root with this binding so it can be looked up from the view later.
        // invalidateAll then schedules the first bind pass, which here is empty.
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
