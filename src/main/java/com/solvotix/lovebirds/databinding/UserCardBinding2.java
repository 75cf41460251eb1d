/*
 * Binds a blacklist row. The head image, nickname, time and remove button are found by id, and the
 * included wealth level layout becomes a nested GradeClickBinding. The nested binding is
 * registered as contained, and every bind pass here runs its pending bindings. The row takes no
 * variables, and the remove button gets no listener from this class.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.example.component_common.binding.GradeClickBinding;
import com.yuntun.huayuanvideochat.R;

/**
 * adapter_blackmenu_fragment: a blacklisted user (head, nickname, wealth level, time) with a remove button.
 */
public class UserCardBinding2 extends PlainBinding {
    private static final IncludedLayouts includes = new IncludedLayouts(6);
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Declares that the view in slot 0 contains an include of wealth_level_layout, whose
        // binding lands in slot 5. IncludedLayouts is sized 6 to match the binding array.
        includes.setIncludes(0, new String[]{"wealth_level_layout"}, new int[]{5}, new int[]{R.layout.wealth_level_layout});
        viewIds.put(R.id.iv_head, 1);
        viewIds.put(R.id.tv_nickname, 2);
        viewIds.put(R.id.tv_time, 3);
        viewIds.put(R.id.bt_remove, 4);
    }
    public final ImageView headImage;
    public final TextView nicknameText;
    public final TextView timeText;
    public final Button removeButton;
    public final GradeClickBinding wealthLevel;

    public UserCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private UserCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        headImage = (ImageView) bindings[1];
        nicknameText = (TextView) bindings[2];
        timeText = (TextView) bindings[3];
        removeButton = (Button) bindings[4];
        wealthLevel = (GradeClickBinding) bindings[5];
        // Registers the nested binding as contained in this one, so the framework treats it as
        // part of this binding.
        setContainedBinding(wealthLevel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void bind() {
        // This is the only bind work. It runs the included binding's pending bindings during this
        // binding's pass.
        executeBindingsOn(wealthLevel);
    }
}
