/*
 * Button listener for the do-not-disturb confirmation dialog that MeFragment opens. Confirm sends
 * setDisturb(1), toasts "操作成功" on success and reports failures through ShowErrorHandler. Both
 * buttons close the dialog.
 */
package com.solvotix.lovebirds.fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.lovebirds.HttpWrapper;
import com.solvotix.common.component.base.DialogBuilder;
import com.rxjava.rxlife.RxLife;

class DisturbDialogListener implements DialogBuilder.OnButtonClickListener {

	final MeFragment owner;

	DisturbDialogListener(MeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm(DialogBuilder dialog) {
		// The request is bound to the owning fragment's lifecycle, so it is dropped if MeFragment
		// goes away before the reply arrives.
		HttpWrapper.setDisturb(1).as(RxLife.asOnMain(owner))
				.subscribe(result -> ToastUtils.showShort("操作成功"), ShowErrorHandler.INSTANCE);
		dialog.dismissAllowingStateLoss();
	}

	@Override
	public void onCancel(DialogBuilder dialog) {
		dialog.dismissAllowingStateLoss();
	}
}
