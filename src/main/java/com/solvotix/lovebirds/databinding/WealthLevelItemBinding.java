/*
 * Binds a relation list row. The avatar, nickname, sweet value and time texts are found by id, and
 * the included wealth level layout becomes a nested GradeClickBinding in slot 5. No variables are
 * accepted. The only bind work is running the nested binding's pending bindings, so it updates
 * within the row's pass.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.example.component_common.binding.GradeClickBinding;
import com.yuntun.huayuanvideochat.R;

/**
 * adapter_relation_fragment: a friend, follow or fan (avatar, nickname, wealth level, sweet value, time).
 */
public class WealthLevelItemBinding extends PlainBinding {
    private static final IncludedLayouts includes = new IncludedLayouts(6);
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The include hangs under the view in slot 0, and its binding takes slot 5, the highest.
        // That is why both IncludedLayouts and mapBindings use size 6.
        includes.setIncludes(0, new String[]{"wealth_level_layout"}, new int[]{5}, new int[]{R.layout.wealth_level_layout});
        viewIds.put(R.id.iv_avatar, 1);
        viewIds.put(R.id.tv_nickname, 2);
        viewIds.put(R.id.tv_sweet_value, 3);
        viewIds.put(R.id.tv_time, 4);
    }
    public final ImageView avatar;
    public final TextView nickname;
    public final TextView sweetValue;
    public final TextView time;
    public final GradeClickBinding wealthLevelLayout;

    public WealthLevelItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private WealthLevelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        avatar = (ImageView) bindings[1];
        nickname = (TextView) bindings[2];
        sweetValue = (TextView) bindings[3];
        time = (TextView) bindings[4];
        // The include has to inflate to a GradeClickBinding, or this cast throws
        // ClassCastException while the row binding is built.
        wealthLevelLayout = (GradeClickBinding) bindings[5];
        // Registers the nested binding as contained here, which ties it to this row's binding
        // rather than leaving it standalone.
        setContainedBinding(wealthLevelLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void bind() {
        executeBindingsOn(wealthLevelLayout);
    }
}
