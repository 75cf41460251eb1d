/*
 * Concrete AvatarListBinding for a ConstraintLayout with an avatar, a title text and a list. It
 * binds two variables: click, relayed from the avatar through one ClickForwarder, and text, passed
 * to Binding.bindImgUrl with the avatar view. Dirty bits 0x1, 0x2 and 0x4 track click, text and
 * invalidate-all. executeBindings attaches the forwarder only on invalidate-all and repeats the
 * image call when the text or invalidate-all bit is set.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.listener.view.ClickForwarder;
import com.yuntun.huayuanvideochat.R;

public class OtherHeadBinding extends AvatarListBinding implements ClickForwarder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The title is slot 2 and the list slot 3. Slot 1, the avatar, has no entry here, and its
        // tag is cleared in the constructor.
        viewIds.put(R.id.tv_other_head, 2);
        viewIds.put(com.solvotix.logger.R.id.recycler_view, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListener31;

    public OtherHeadBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then avatar, title and list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private OtherHeadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solvotix.common.component.base.view.CircleImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.avatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener31 = new ClickForwarder(this, 1);
        // Runs after the forwarder is created, so the first pass attaches it to the avatar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x4, which passes both tests in executeBindings, so the first pass
            // both wires the click and loads the image from text, null at first.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 goes to setClick and id 32 to setText. Any other id returns false, and a value of
        // the wrong type fails the cast.
        if (4 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (32 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.clickListener = Click;
        synchronized(this) {
            // Bit 0x1 lies outside both masks tested in executeBindings, so setClick changes no
            // view. Clicks pick up the new field directly.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so a new text reruns the image call on the next
            // pass. The 32 passed to notifyPropertyChanged matches the id setVariable routes to
            // setText.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field per click, so no rebind is needed after setClick. sourceId is not
        // checked because the avatar has the only forwarder.
        android.view.View.OnClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onClick(callbackArg_0);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener click = this.clickListener;
        java.lang.String text = this.text;
        if ((dirtyFlags & 0x4L) != 0) {
                this.avatar.setOnClickListener(clickListener31);
        }
        // 0x6 combines text (0x2) and invalidate-all (0x4). After setText the flags are 0x2, and
        // 0x2 & 0x6 = 0x2, so the image is rebound. After setClick alone they are 0x1, and 0x1 &
        // 0x6 = 0, so nothing runs.
        if ((dirtyFlags & 0x6L) != 0) {
                com.solvotix.common.component.util.Binding.bindImgUrl(this.avatar, text);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): text
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
