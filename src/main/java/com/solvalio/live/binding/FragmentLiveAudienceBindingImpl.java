/*
 * Connects the audience stream page's views and its included PK panel binding, and passes
 * lifecycle and invalidation on to that panel. The constructor maps nine slots and hands the
 * container, the two player frames, the panel binding and the cover, empty, video and status views
 * to the superclass before invalidating. Pending work is either this page's own flag or the
 * panel's, and each rebind clears the page flag and then runs the panel's bindings in the same
 * pass.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.solvalio.live.R;
import com.solvalio.live.pk.view.LayerEmptyView;

/**
 * Binding of the audience's stream page (fragment_live_audience_prew): the player, its cover and
 * status, and the included PK panel. It declares no variables.
 */
public class FragmentLiveAudienceBindingImpl extends LivePlayerBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The included live_pk_boss sits in the container layout (slot 1) and fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"live_pk_boss"}, new int[]{2}, new int[]{R.layout.live_pk_boss});
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 3 to 8 after the include slot, so mapBindings fills 0 (root), 1
        // (container), 2 (panel) and 3 to 8, nine in all.
        sViewsWithIds.put(R.id.fl_live_player_left, 3);
        sViewsWithIds.put(R.id.fl_live_player_right, 4);
        sViewsWithIds.put(R.id.iv_live_cover, 5);
        sViewsWithIds.put(R.id.lev_live_player_empty, 6);
        sViewsWithIds.put(R.id.video_view, 7);
        sViewsWithIds.put(R.id.tv_live_status, 8);
    }

    @NonNull
    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FragmentLiveAudienceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentLiveAudienceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 arrives as the included panel binding rather than a view, so it is cast to
        // LivePkBossBinding.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[4]
                , (LivePkBossBinding) bindings[2]
                , (ImageView) bindings[5]
                , (LayerEmptyView) bindings[6]
                , (PLVideoTextureView) bindings[7]
                , (TextView) bindings[8]);
        // Both the container and the root carry layout tags used during mapping; clearing them
        // afterwards leaves them untagged.
        this.containerLayout.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is this page's only flag; the panel keeps its own dirty state.
            mDirtyFlags = 0x2L;
        }
        // The panel is invalidated as well, so a full rebind reaches both layouts.
        includedPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The page's own flag is checked under the lock; the panel is asked only when that
            // flag is clear, and outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return includedPanel.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included panel observes with the same lifecycle owner as the page.
        includedPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Nothing on the page itself is bound, so the pass consists only of running the panel's
        // pending bindings.
        executeBindingsOn(includedPanel);
    }
}
