/*
 * Gives typed access to the relation screen's sliding tab strip and the ViewPager under it, found
 * by id once. It takes no variables and its bind pass is empty, so calling code sets up the pages
 * and tabs.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.solvotix.common.component.widget.tablayout.SlidingTabLayout;
import com.yuntun.huayuanvideochat.R;

/**
 * relation_fragment: tabs over the sweet friends, following and fans pages.
 */
public class RelationFragmentBinding extends PlainBinding {
    /**
     * Two ids take slots 1 and 2, matching the array size of 3 passed to mapBindings.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tab_layout, 1);
        viewIds.put(R.id.view_pager, 2);
    }
    public final SlidingTabLayout tabLayout;
    public final ViewPager viewPager;

    public RelationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private RelationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // If the view at tab_layout is any type other than SlidingTabLayout, this cast throws
        // ClassCastException.
        tabLayout = (SlidingTabLayout) bindings[1];
        viewPager = (ViewPager) bindings[2];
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
