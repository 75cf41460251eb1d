/*
 * Reacts to the three buttons of the agreement dialog that LoginFragment shows. The link opens the
 * guide page. Both agree buttons close the dialog and continue to the permission check in
 * LoginPermissions. Only agree-and-hide also stores false under the key that showAgreementIfNeeded
 * reads, so the dialog stops appearing on later taps and screens.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.base.AgreementDialog;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.lovebirds.support.WebIntentFactory;

class AgreementDialogListener implements AgreementDialog.OnClickDialogButtonListener {
    final LoginFragment fragment;

    AgreementDialogListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickLink(AgreementDialog customDialogFragment) {
        fragment.startActivity(WebIntentFactory.createGuideIntent(fragment.getContext()));
    }

    @Override
    public void onClickAgree(AgreementDialog customDialogFragment) {
        customDialogFragment.dismiss();
        LoginPermissions.requestPermissionsIfNeeded(fragment);
    }

    @Override
    public void onClickAgreeAndHide(AgreementDialog customDialogFragment) {
        customDialogFragment.dismiss();
        Preferences.setValue("showAgreementDF", false);
        LoginPermissions.requestPermissionsIfNeeded(fragment);
    }
}
