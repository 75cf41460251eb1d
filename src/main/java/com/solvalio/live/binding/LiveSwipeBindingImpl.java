/*
 * Binds a swipe-refresh list layout. The empty flag toggles between the recycler view and an
 * EmptyLayout, and a click listener is reached through the icon. Setters set dirty bits and
 * request a rebind, and executeBindings applies only the view changes those bits call for. The
 * icon gets a fixed PositionClickListener once, and its onItemClick callback reads the current
 * click field on each tap, so replacing the listener never requires re-attaching anything to the
 * view.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.solvalio.live.BR;
import com.solvalio.live.listener.PositionClickListener;
import com.solvotix.common.component.base.view.EmptyLayout;
import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.common.component.base.view.SuperSwipeRefreshLayout;

public class LiveSwipeBindingImpl extends LiveSwipeBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvalio.live.R.id.tv_title, 4);
        sViewsWithIds.put(com.solvalio.live.R.id.tv_promit, 5);
        sViewsWithIds.put(com.solvalio.live.R.id.swipe_refresh_layout, 6);
    }

    /**
     * Bits: 0x1 empty changed, 0x2 click changed, 0x4 full invalidation; -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final EmptyLayout mEmptyLayout;
    @NonNull
    private final ConstraintLayout mRootLayout;


    public LiveSwipeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 icon, 2 empty layout, 3 recycler, and 4 to 6 the id-mapped views
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setEmpty(boolean Empty) {
        this.empty=Empty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;

        }
        notifyPropertyChanged(BR.empty);
        super.requestRebind();

    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean empty = this.empty;
        android.view.View.OnClickListener click = this.click;
        int emptyViewVisibility=0;

        int recyclerViewVisibility=0;
        // Mask 5 covers an empty change or a full invalidation. Example: empty true hides the
        // EmptyLayout and shows the recycler, and false does the reverse.
        if ((dirtyFlags & 5)!=0){
            if ((dirtyFlags & 5)!=0){
                dirtyFlags|=empty?0x10L:0x8L;
                dirtyFlags|=empty?0x40L:0x20L;

            }
            emptyViewVisibility=empty?View.GONE:View.VISIBLE;
            recyclerViewVisibility=empty?View.VISIBLE:View.GONE;
        }
        // Only a full invalidation attaches the listener, because the one attached forwards to the
        // current click value at tap time.
        if ((dirtyFlags & 4) != 0) {

            this.icon.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 5)!=0){
            this.mEmptyLayout.setVisibility(emptyViewVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if (mDirtyFlags != 0){
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            mDirtyFlags=0x4L;
        }
        requestRebind();
    }

    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        this.click=click;
        synchronized(this) {
            // No view step tests 0x2 alone, so a click change only stores the field; onItemClick
            // picks it up on the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.empty == variableId) {
            // Unboxing a null variable throws NullPointerException; an unknown id returns false.
            setEmpty((boolean) variable);
        } else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    private LiveSwipeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){



        super(bindingComponent, root, 0, (ImageView) bindings[1],
                (LoadMoreRecyclerView) bindings[3], (SuperSwipeRefreshLayout) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[4]);



        // Clears the binding markers on views located by tag rather than by id.
        this.icon.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mEmptyLayout=(EmptyLayout) bindings[2];
        this.mEmptyLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);

        // Must be assigned before invalidateAll so the first pass has a listener to attach to the
        // icon.
        mCallback=new PositionClickListener(this, 1);

        invalidateAll();
    }

    private final android.view.View.OnClickListener mCallback;
    @Override
    public final void onItemClick(int position, android.view.View view) {

        // Position is ignored; a null click makes the tap do nothing.
        android.view.View.OnClickListener clickListener=this.click;


        boolean hasClick =clickListener!=null;

        if (hasClick) {
            clickListener.onClick(view);
        }
    }
}
