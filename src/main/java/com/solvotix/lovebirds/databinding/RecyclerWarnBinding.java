/*
 * Binds the report screen's reason list, rules link and report button, found by id once. It
 * attaches one click listener, variable 4, to the link and the button. setClick marks the binding
 * dirty and requests a rebind, and the listener is attached on the following bind pass.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.yuntun.huayuanvideochat.R;

/**
 * report_fragment: report reasons, the rules link and the report button; variable click (BR 4).
 */
public class RecyclerWarnBinding extends PlainBinding {
    /**
     * Three ids take slots 1 to 3, so mapBindings gets an array size of 4.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.recycler_view, 1);
        viewIds.put(R.id.tv_standard, 2);
        viewIds.put(R.id.bt_report, 3);
    }
    public final RecyclerView recyclerView;
    public final TextView actionText;
    public final Button confirmButton;
    private OnClickListener click;

    public RecyclerWarnBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private RecyclerWarnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        recyclerView = (RecyclerView) bindings[1];
        actionText = (TextView) bindings[2];
        confirmButton = (Button) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void setClick(OnClickListener click) {
        this.click = click;
        changed(4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false. A value for id 4 has to be an OnClickListener, or the cast
        // throws.
        if (variableId == 4) {
            setClick((OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        // The list gets no listener here. A null listener leaves both views without a click
        // handler.
        actionText.setOnClickListener(click);
        confirmButton.setOnClickListener(click);
    }
}
