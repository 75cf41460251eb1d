/*
 * Declares the certify button and the click listener variable of the certification layout.
 * QrcodePromptBindingImpl fills the button from the binding array and implements setClick, so the
 * listener reaches the button on the next rebind.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the not-certified page (fragment_live_certification).
 */
public abstract class QrcodePromptBinding extends ViewDataBinding {
    @NonNull
    public final Button btCertification;
    /**
     * Read by the implementation's executeBindings. It stays null until setClick runs, and that
     * null is what the button receives.
     */
    @Bindable
    protected OnClickListener click;

    protected QrcodePromptBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btCertification) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btCertification = btCertification;
    }

    public abstract void setClick(@Nullable OnClickListener click);

    @Nullable
    public OnClickListener getClick() {
        return click;
    }
}
