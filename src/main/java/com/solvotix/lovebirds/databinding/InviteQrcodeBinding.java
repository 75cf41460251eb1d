/*
 * Concrete binding for an invite screen that shows a QR code, avatar, nickname, user id and invite
 * code taken from a Qrcode entity. setClick and setQrcode store into fields inherited from
 * QrCodeFragmentBinding and set dirty bits 0x1 and 0x2; invalidateAll sets 0x4. executeBindings
 * snapshots and clears the mask. It then attaches the single click forwarder on 0x4 and refreshes
 * the image and three text views whenever 0x2 or 0x4 is set. Clicks go through handleClick, which
 * reads the current listener at that moment.
 */
package com.solvotix.lovebirds.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yuntun.huayuanvideochat.R;

public class InviteQrcodeBinding extends QrCodeFragmentBinding implements com.solvotix.lovebirds.listener.view.ClickForwarder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slots 6 to 8 come from view ids; slots 0 to 5 are found by their binding tags.
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_qrcode, 6);
        VIEWS_WITH_IDS.put(com.solvotix.logger.R.id.tv_promit, 7);
        VIEWS_WITH_IDS.put(R.id.tv_promit1, 8);
    }

    /**
     * The single click forwarder, attached to the button; it is separate from the inherited
     * listener field that holds the caller's listener.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    private long dirtyFlags = -1L;

    public InviteQrcodeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                               @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private InviteQrcodeBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (com.solvotix.common.component.base.view.CircleImageView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
        );
        this.button.setTag(null);
        this.avatarImage.setTag(null);
        this.scrollView.setTag(null);
        this.idText.setTag(null);
        this.inviteText.setTag(null);
        this.nicknameText.setTag(null);
        setRootTag(root);
        this.clickListener = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 serves as the full-invalidation bit here because 0x1 and 0x2 are taken by the
            // two variables.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the click listener and id 8 the Qrcode; any other id returns false.
        if (4 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else if (8 == variableId) {
            setQrcode((com.solvotix.common.component.entity.Qrcode) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.listener = Click;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setQrcode(@Nullable com.solvotix.common.component.entity.Qrcode Qrcode) {
        this.qrcode = Qrcode;
        synchronized (this) {
            // Marks the entity bit, so the next executeBindings recomputes all four displayed
            // values.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String qrcodeInviteCodeJavaLangObjectNullInviteCodeJavaLangStringNullDat = null;
        java.lang.String id = null;
        String qrcodeInviteCodeJavaLangObjectNullInviteCodeJavaLangStringNull = null;
        java.lang.String avatarIconUrl1 = null;
        long qrcodeLongId1 = 0;
        java.lang.String nickName = null;
        android.view.View.OnClickListener listener = this.listener;
        com.solvotix.common.component.entity.Qrcode qrcode = this.qrcode;

        // 0x6 covers a new Qrcode (0x2) or a full invalidation (0x4); a listener-only change (0x1)
        // skips all text work. Example: a userid of 1024 formats as ID:1024.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null qrcode the locals keep their defaults: the id line becomes ID:0, the
                // nickname and avatar URL stay null, and %s renders the null invite code as the
                // word null.
                if (qrcode != null) {
                    // read qrcode.inviteCode
                    qrcodeInviteCodeJavaLangObjectNullInviteCodeJavaLangStringNullDat = qrcode.getInviteCode();
                    // read qrcode.nickName
                    nickName = qrcode.getNickName();
                    // read qrcode.userPic
                    avatarIconUrl1 = qrcode.getUserPic();
                    // read qrcode.userid
                    qrcodeLongId1 = qrcode.getUserid();
                }


                // read String.format("邀请码:%s", qrcode.inviteCode)
                qrcodeInviteCodeJavaLangObjectNullInviteCodeJavaLangStringNull = java.lang.String.format("邀请码:%s", qrcodeInviteCodeJavaLangObjectNullInviteCodeJavaLangStringNullDat);
                // read String.format("ID:%d", qrcode.userid)
                id = java.lang.String.format("ID:%d", qrcodeLongId1);
        }
        // The forwarder is attached only on a full invalidation, so it stays in place across later
        // setClick and setQrcode calls.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The values computed above are applied only under the same 0x6 condition that
            // computed them, so the defaults are never written by a listener-only rebind.
            com.solvotix.common.component.util.Binding.bindImgUrl(this.avatarImage, avatarIconUrl1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idText, id);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inviteText, qrcodeInviteCodeJavaLangObjectNullInviteCodeJavaLangStringNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, nickName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        android.view.View.OnClickListener listener = this.listener;


        // Whatever the source id, the click goes to the current listener; if that listener is
        // null, nothing happens.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClick(callbackArg_0);
        }
    }
}
