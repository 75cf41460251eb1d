/*
 * Holds the login screen's views and routes one click listener, variable 4, to both sign-in
 * buttons. Setting it records the listener, marks the binding dirty and requests a rebind. The
 * next bind pass then hands the listener to the buttons.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.yuntun.huayuanvideochat.R;

/**
 * Binding of login_fragment: the two sign-in buttons (their tags pick the way in) and the
 * agreement text; variable click (BR 4).
 */
public class LoginBinding2 extends PlainBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.bt_wx_login, 1);
        viewIds.put(R.id.bt_phone_login, 2);
        viewIds.put(R.id.tv_agreement, 3);
    }
    public final Button btWxLogin;
    public final Button btPhoneLogin;
    public final TextView tvAgreement;
    private View.OnClickListener click;

    public LoginBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        btWxLogin = (Button) bindings[1];
        btPhoneLogin = (Button) bindings[2];
        tvAgreement = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void setClick(View.OnClickListener click) {
        this.click = click;
        // The buttons keep their old listener until that pass runs, so the new one takes effect
        // only after the rebind.
        changed(4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id gets false, so the caller knows the variable went unused. A value for id 4
        // that is not an OnClickListener throws ClassCastException.
        if (variableId != 4) return false;
        setClick((View.OnClickListener) variable);
        return true;
    }

    @Override
    protected void bind() {
        // One listener serves both buttons and has to tell them apart by the clicked view.
        // tvAgreement gets no listener here.
        btWxLogin.setOnClickListener(click);
        btPhoneLogin.setOnClickListener(click);
    }
}
