/*
 * Stores the invite screen's typed views once, from views a subclass passes in. These are the save
 * button, the avatar, the QR image, the scroll view and the id, invite, nickname and share texts.
 * Both variable setters are abstract. Storing the listener and the Qrcode, and rebinding the
 * views, belong to the implementing class.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.entity.Qrcode;

/**
 * fragment_qrcode: the invite card (avatar, nickname, id, invite code, QR image) and its save button; variables click (BR 4) and qrcode (BR 8).
 */
public abstract class QrCodeFragmentBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final CircleImageView avatarImage;
    public final ImageView ivQrCode;
    public final NestedScrollView scrollView;
    public final TextView idText;
    public final TextView inviteText;
    public final TextView nicknameText;
    public final TextView tvShareText;
    public final TextView tvPromit1;
    protected View.OnClickListener listener;
    protected Qrcode qrcode;

    protected QrCodeFragmentBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton button, CircleImageView avatarImage, ImageView ivQrCode, NestedScrollView scrollView, TextView idText, TextView inviteText, TextView nicknameText, TextView tvShareText, TextView tvPromit1) {
        // localFieldCount is forwarded as is, sizing ViewDataBinding's slots for observable-field
        // listeners.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.avatarImage = avatarImage;
        this.ivQrCode = ivQrCode;
        this.scrollView = scrollView;
        this.idText = idText;
        this.inviteText = inviteText;
        this.nicknameText = nicknameText;
        this.tvShareText = tvShareText;
        this.tvPromit1 = tvPromit1;
    }

    public Qrcode getQrcode() {
        // Returns whatever the qrcode field holds. Nothing in this class assigns it, so it stays
        // null until a subclass sets it.
        return qrcode;
    }

    public abstract void setClick(View.OnClickListener click);

    /**
     * This is variable 8. It is abstract like setClick, so this class neither stores the value nor
     * requests a rebind.
     */
    public abstract void setQrcode(Qrcode qrcode);
}
