/*
 * Binds the sit-and-wait layout. A static table maps twelve view ids to slots 1–12 of the array
 * that mapBindings fills, and the constructor casts each slot into a public field. One click
 * listener, set through setClick or setVariable, is put on the four tool icons whenever
 * executeBindings runs. Both setClick and invalidateAll only request a rebind, so the listener
 * reaches the views on the framework's next binding pass rather than inside setClick.
 */
package com.solvotix.onetonechat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solvotix.common.component.base.view.LayerAnimationView;
import com.solvotix.common.component.base.view.MarqueeTextView;

/**
 * sit_waiting_fragment: the sit-and-wait screen (own preview, waiting text, tips, trial-chat switch, tools).
 */
public class VideoChatSittingBinding extends ViewDataBinding {
    /**
     * Keys are view ids and values are slot indexes in the bindings array. Slot 0 is kept for the
     * root view, which is why the constructor asks mapBindings for 13 slots. Adding a view means a
     * new id here, a larger slot count and a cast of the new slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.fl_sit_video, 1);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.sit_waiting_anim, 2);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_sit_waiting, 3);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_sit_tips, 4);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.ll_sit_control, 5);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.ll_sit_buttons, 6);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.ll_try_chat, 7);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.cb_try_chat, 8);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.iv_float_window, 9);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.iv_close, 10);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.iv_beauty, 11);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.iv_mirror, 12);
    }
    @NonNull
    public final FrameLayout videoContainer;
    @NonNull
    public final LayerAnimationView waitingAnimView;
    @NonNull
    public final TextView tvWaiting;
    @NonNull
    public final MarqueeTextView tipsMarquee;
    @NonNull
    public final LinearLayout controlBar;
    @NonNull
    public final LinearLayout buttonBar;
    @NonNull
    public final LinearLayout tryChatLayout;
    @NonNull
    public final CheckBox cbTryChat;
    @NonNull
    public final ImageView ivFloatWindow;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivBeauty;
    @NonNull
    public final ImageView ivMirror;
    /**
     * Shared by the four tool icons. It is null after construction until setClick runs, and a null
     * here clears their listeners on the next rebind.
     */
    @Nullable
    protected View.OnClickListener clickListener;

    public VideoChatSittingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    /**
     * The 0 passed to super is the number of observable fields this binding watches. There are
     * none, which is also why onFieldChange always returns false.
     */
    private VideoChatSittingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.videoContainer = (FrameLayout) bindings[1];
        this.waitingAnimView = (LayerAnimationView) bindings[2];
        this.tvWaiting = (TextView) bindings[3];
        this.tipsMarquee = (MarqueeTextView) bindings[4];
        this.controlBar = (LinearLayout) bindings[5];
        this.buttonBar = (LinearLayout) bindings[6];
        this.tryChatLayout = (LinearLayout) bindings[7];
        this.cbTryChat = (CheckBox) bindings[8];
        this.ivFloatWindow = (ImageView) bindings[9];
        this.ivClose = (ImageView) bindings[10];
        this.ivBeauty = (ImageView) bindings[11];
        this.ivMirror = (ImageView) bindings[12];
        setRootTag(root);
        // Schedules the first binding pass, which applies whatever listener has been set by then.
        invalidateAll();
    }

    public void setClick(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // no dirty flags here: each rebind sets the click listener again (false left the buttons dead)
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Both variable ids carry the same listener, and any other id returns false so the caller
        // knows the variable was not taken. The cast throws ClassCastException for anything other
        // than a View.OnClickListener or null.
        if (com.solvotix.onetonechat.BR.click == variableId || com.solvotix.onetonechat.BR.clickListener == variableId) {
            setClick((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only these four icons get the listener from this binding; the checkbox, the try-chat row
        // and the bars get none here.
        ivFloatWindow.setOnClickListener(clickListener);
        ivClose.setOnClickListener(clickListener);
        ivBeauty.setOnClickListener(clickListener);
        ivMirror.setOnClickListener(clickListener);
    }
}
