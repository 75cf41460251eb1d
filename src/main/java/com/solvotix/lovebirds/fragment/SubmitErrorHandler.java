/*
 * Error callback that passes every failed request's ErrorInfo straight to
 * UserCenterFragment.showSubmitError, shared through a single static instance.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class SubmitErrorHandler implements OnError {

	public static final SubmitErrorHandler instance = new SubmitErrorHandler();

	private SubmitErrorHandler() {
	}

	@Override
	public final void onError(ErrorInfo info) throws Exception {
		UserCenterFragment.showSubmitError(info);
	}
}
