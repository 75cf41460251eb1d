/*
 * Turns a MyPkInfo into text and visibility on a pk info card and routes five clickable views to
 * one listener. setPkInfo and setClick store a variable, set a dirty bit and request a rebind;
 * executeBindings later reads the bits, recomputes strings from pkInfo and writes them to the
 * views. Each clickable view gets a PositionClickListener built with this callback and a fixed
 * position, and onItemClick forwards the click to whichever clickListener is current at click
 * time. mDirtyFlags is touched only under this binding's lock: 0x1 is pkInfo, 0x2 the click
 * listener and 0x4 a full refresh.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvalio.live.listener.PositionClickListener;
import com.solvalio.live.pk.entity.MyPkInfo;
import com.solvotix.common.component.base.view.ColorFilterImageView;

import java.text.DecimalFormat;

public class PkInfoBinding extends PkInfoBaseBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout3;
    @NonNull
    private final TextView playingText;
    @NonNull
    private final TextView liveText;
    @NonNull
    private final TextView integralText;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Only the divider is found by id, at slot 10; the other slots are views mapBindings finds
        // through their binding tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_line, 10);
    }

    /**
     * Created once in the constructor and attached only on a full refresh; their positions are
     * follow 1, avatar 2, chat 3, live 4 and invite 5.
     */
    private final View.OnClickListener liveClickListener;
    private final View.OnClickListener avatarClickListener;
    private final View.OnClickListener inviteClickListener;
    private final View.OnClickListener chatClickListener;
    private final View.OnClickListener followClickListener;

    public PkInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPkInfo(@Nullable MyPkInfo pkInfo) {
        this.pkInfo = pkInfo;
        synchronized (this) {
            // Bit 0x1 falls inside the 0x5 mask, so the next pass recomputes all four texts and
            // the avatar visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pkInfo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyPkInfo pkInfo = this.pkInfo;
        View.OnClickListener clickListener = this.clickListener;
        String playingText = null;
        String integralText;
        String liveText;
        String winText;
        int headVisibility;
        // Runs for a pkInfo change (0x1) or a full refresh (0x4); a click-listener change alone
        // (0x2) skips all text work.
        if ((dirtyFlags & 0x5L) != 0) {
            long integral;
            int isFemale;
            int friendCount;
            int matchCount;
            int winCount;
            if (pkInfo != null) {
                integral = pkInfo.getIntegral();
                isFemale = pkInfo.getSex();
                friendCount = pkInfo.getFriendCount();
                matchCount = pkInfo.getMatchCount();
                winCount = pkInfo.getWinCount();
            } else {
                integral = 0;
                winCount = 0;
                isFemale = 0;
                friendCount = 0;
                matchCount = 0;
            }
            // Formats with the default locale's number format, so with US English settings an
            // integral of 1234567 shows as 1,234,567.
            integralText = DecimalFormat.getNumberInstance().format(integral);
            // For example friendCount 3 gives "3人直播中" and winCount 7 gives "x7".
            liveText = friendCount + "人直播中";
            playingText = matchCount + "人正在玩";
            winText = "x" + winCount;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (isFemale == 2) ? 0x10L : 0x8L;
            }
            // Sex value 2 hides the avatar; every other value, including the zero default, shows
            // it.
            headVisibility = (isFemale == 2) ? View.GONE : View.VISIBLE;
        } else {
            winText = null;
            integralText = null;
            liveText = null;
            headVisibility = 0;
        }
        // Listeners are attached only on a full refresh; setClick does not need to reattach them
        // because onItemClick looks up clickListener when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backView.setOnClickListener(followClickListener);
            this.headView.setOnClickListener(avatarClickListener);
            this.statusLayout.setOnClickListener(liveClickListener);
            // This rootLayout is the base-class view from slot 7, not the layout root held in
            // rootLayout3.
            this.rootLayout.setOnClickListener(inviteClickListener);
            this.actionLayout.setOnClickListener(chatClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.headView.setVisibility(headVisibility);
            TextViewBindingAdapter.setText(this.playingText, playingText);
            TextViewBindingAdapter.setText(this.liveText, liveText);
            TextViewBindingAdapter.setText(this.integralText, integralText);
            TextViewBindingAdapter.setText(this.nameView, winText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit, replacing pending 0x1 or 0x2 bits; 0x4 covers both
            // the listener attachment and the 0x5 text block.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any variable id other than pkInfo and click, so the caller can tell
        // the variable does not belong to this layout.
        if (BR.pkInfo == variableId) {
            setPkInfo((MyPkInfo) variable);
        } else if (BR.click == variableId) {
            setClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        this.clickListener = Click;
        synchronized (this) {
            // Bit 0x2 is not tested by executeBindings, so this rebind changes no view; the new
            // listener takes effect at the next click through onItemClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    private PkInfoBinding(DataBindingComponent bindingComponent, View root, Object[] os) {
        // Zero observed fields, so onFieldChange never reports a change; the casts follow the slot
        // table, for example the name view from slot 9 and the divider from slot 10.
        super(bindingComponent, root, 0,
                (ColorFilterImageView) os[1],
                (ImageView) os[2],
                (LinearLayout) os[5],
                (ConstraintLayout) os[7],
                (LinearLayout) os[3],
                (TextView) os[9],
                (View) os[10]);
        // Clears the binding tags mapBindings used to find these views; the divider is not cleared
        // since it was found by id.
        this.backView.setTag(null);
        this.headView.setTag(null);
        this.statusLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.rootLayout3 = (ConstraintLayout) os[0];
        this.rootLayout3.setTag(null);
        this.playingText = (TextView) os[4];
        this.playingText.setTag(null);
        this.liveText = (TextView) os[6];
        this.liveText.setTag(null);
        this.integralText = (TextView) os[8];
        this.integralText.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        this.liveClickListener = new PositionClickListener(this, 4);
        this.avatarClickListener = new PositionClickListener(this, 2);
        this.inviteClickListener = new PositionClickListener(this, 5);
        this.chatClickListener = new PositionClickListener(this, 3);
        this.followClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int pos, View v) {
        // Every position from 1 to 5 does the same thing: it reads clickListener at click time and
        // calls it with the clicked view, doing nothing when it is null, so the listener can only
        // tell clicks apart by v.
        switch (pos) {
            case 1: {
                View.OnClickListener callbackClickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = (callbackClickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    callbackClickListener.onClick(v);
                }
                break;
            }
            case 2: {
                View.OnClickListener callbackClickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = (callbackClickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    callbackClickListener.onClick(v);
                }
                break;
            }
            case 3: {
                View.OnClickListener callbackClickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = (callbackClickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    callbackClickListener.onClick(v);
                }
                break;
            }
            case 4: {
                View.OnClickListener callbackClickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = (callbackClickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    callbackClickListener.onClick(v);
                }
                break;
            }
            case 5: {
                View.OnClickListener callbackClickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = (callbackClickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    callbackClickListener.onClick(v);
                }
                break;
            }
        }
    }
}
