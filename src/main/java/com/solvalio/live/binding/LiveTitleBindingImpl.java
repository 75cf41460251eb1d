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

/**
 * Binds a load-more list layout whose loading flag toggles between the recycler view and an
 * EmptyLayout, and whose empty image forwards taps to a replaceable click listener. setLoading and
 * setClick store values in fields of the LoadMoreListBinding parent, set dirty bits and request a
 * rebind. executeBindings then updates only the views those bits call for. The image gets one
 * PositionClickListener, and its onItemClick callback reads the current clickListener on every
 * tap.
 */
public class LiveTitleBindingImpl extends LoadMoreListBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvalio.live.R.id.tv_title, 4);
        sViewsWithIds.put(com.solvalio.live.R.id.tv_promit, 5);
    }

    /**
     * Bits: 0x1 loading changed, 0x2 click changed, 0x4 full invalidation; -1 means a pass is
     * pending from construction.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final EmptyLayout mEmptyLayout;
    @NonNull
    private final ConstraintLayout mRootLayout;


    public LiveTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 empty image, 2 empty layout, 3 recycler, 4 and 5 the id-mapped text
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLoading(boolean Loading) {
        this.loading=Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;

        }
        // Reported under BR.empty, which setVariable also maps to this setter.
        notifyPropertyChanged(BR.empty);
        super.requestRebind();

    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock keeps a change made mid-pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = this.loading;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int emptyViewVisibility=0;

        int recyclerViewVisibility=0;
        // Mask 5 means loading changed or everything was invalidated. Example: loading true gives
        // an EmptyLayout of GONE and a recycler of VISIBLE, and loading false reverses both.
        if ((dirtyFlags & 5)!=0){
            if ((dirtyFlags & 5)!=0){
                dirtyFlags|=loading?0x10L:0x8L;
                dirtyFlags|=loading?0x40L:0x20L;

            }
            emptyViewVisibility=loading?View.GONE:View.VISIBLE;
            recyclerViewVisibility=loading?View.VISIBLE:View.GONE;
        }
        // The forwarding listener is attached only on full invalidation; it reads clickListener at
        // tap time, so later setClick calls need no view update.
        if ((dirtyFlags & 4) != 0) {

            this.emptyImage.setOnClickListener(mCallback);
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
        this.clickListener=click;
        synchronized(this) {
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
            // A null variable fails unboxing with NullPointerException; an unmatched id returns
            // false.
            setLoading((boolean) variable);
        } else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    private LiveTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){



        super(bindingComponent, root, 0, (ImageView) bindings[1],
                (LoadMoreRecyclerView) bindings[3], (TextView) bindings[5]
        , (TextView) bindings[4]);



        // Removes the markers mapBindings used to locate the untagged-by-id views.
        this.emptyImage.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mEmptyLayout=(EmptyLayout) bindings[2];
        this.mEmptyLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);

        // Created before invalidateAll so the first pass can attach it.
        mCallback=new PositionClickListener(this, 1);

        invalidateAll();
    }

    private final android.view.View.OnClickListener mCallback;
    @Override
    public final void onItemClick(int position, android.view.View view) {

        // Position is unused; with no listener set, taps are ignored.
        android.view.View.OnClickListener clickListener=this.clickListener;


        boolean hasClick =clickListener!=null;

        if (hasClick) {
            clickListener.onClick(view);
        }
    }
}
