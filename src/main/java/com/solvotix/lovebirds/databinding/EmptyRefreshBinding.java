/*
 * A concrete binding for a refreshable list. Three views are found by id, and the root itself is
 * kept as a PointConstraintLayout. The single boolean variable, id 16, switches between the list
 * and the empty view on each bind.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.solvotix.common.component.base.view.EmptyLayout;
import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.message.view.PointConstraintLayout;
import com.yuntun.huayuanvideochat.R;

/**
 * relation_child_fragment: a refreshable list with an empty view; variable loading (true when the list has items).
 */
public class EmptyRefreshBinding extends PlainBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.swipe_refresh_layout, 1);
        viewIds.put(R.id.recycler_view, 2);
        viewIds.put(R.id.empty_layout, 3);
    }
    public final PointConstraintLayout pointLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LoadMoreRecyclerView recyclerView;
    public final EmptyLayout emptyLayout;
    private boolean loading;

    public EmptyRefreshBinding(DataBindingComponent bindingComponent, View root) {
        // There are 4 slots: the root in slot 0 and the three ids in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private EmptyRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot 0 has no id in viewIds and holds the layout root. That root must be a
        // PointConstraintLayout, or this cast throws ClassCastException.
        pointLayout = (PointConstraintLayout) bindings[0];
        swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        recyclerView = (LoadMoreRecyclerView) bindings[2];
        emptyLayout = (EmptyLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // 16 is this variable's id, matching the check in setVariable.
        changed(16);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 16) {
            // Unboxing means that a null value throws NullPointerException here.
            setLoading((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        // Exactly one of the two views is ever visible: true shows the list and false shows the
        // empty view. Before any set, loading is false, so the first bind shows the empty view.
        recyclerView.setVisibility(loading ? View.VISIBLE : View.GONE);
        emptyLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
    }
}
