/*
 * Error callback that passes every failed request's ErrorInfo straight to
 * RechargeFragment.showTabsError, shared through a single static instance.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ActionErrorHandler implements OnError {

	public static final ActionErrorHandler instance = new ActionErrorHandler();

	private ActionErrorHandler() {
	}

	@Override
	public final void onError(ErrorInfo info) throws Exception {
		RechargeFragment.showTabsError(info);
	}
}
