/*
 * Stores the typed views of the phone login screen once in the constructor, from views a subclass
 * supplies. These are the number and code inputs with their divider lines, the country code texts,
 * the send-code and login buttons and an action image. Only the click setter is declared, and it
 * is abstract. The implementing class decides where the listener is kept and which views receive
 * it.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * login_phone_fragment: phone number and SMS code inputs, send-code and login buttons, back; variable click (BR 4).
 */
public abstract class LoginPhoneFragmentBinding extends ViewDataBinding {
    public final TextView btLogin;
    public final TextView btSendCode;
    public final EditText etCode;
    public final EditText etMobile;
    public final ImageView actionImage;
    public final View line1;
    public final View line2;
    public final View line3;
    public final TextView tertiaryActionText;
    public final TextView tvCountryCode;
    public final TextView tvCountryText;
    public final TextView tvVerityLogin;
    protected View.OnClickListener clickListener;

    protected LoginPhoneFragmentBinding(Object bindingComponent, View root, int localFieldCount, TextView btLogin, TextView btSendCode, EditText etCode, EditText etMobile, ImageView actionImage, View line1, View line2, View line3, TextView tertiaryActionText, TextView tvCountryCode, TextView tvCountryText, TextView tvVerityLogin) {
        // localFieldCount is forwarded unchanged to ViewDataBinding, which sizes its slots for
        // observable-field listeners from it.
        super(bindingComponent, root, localFieldCount);
        this.btLogin = btLogin;
        this.btSendCode = btSendCode;
        this.etCode = etCode;
        this.etMobile = etMobile;
        this.actionImage = actionImage;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.tertiaryActionText = tertiaryActionText;
        this.tvCountryCode = tvCountryCode;
        this.tvCountryText = tvCountryText;
        this.tvVerityLogin = tvVerityLogin;
    }

    /**
     * This is variable 4. This class keeps no copy of the listener and requests no rebind itself.
     */
    public abstract void setClick(View.OnClickListener click);
}
