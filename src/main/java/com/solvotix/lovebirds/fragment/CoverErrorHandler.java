/*
 * Error callback that passes every failed request's ErrorInfo straight to
 * UserCenterFragment.showCoverError, shared through a single static instance.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class CoverErrorHandler implements OnError {

	public static final CoverErrorHandler instance = new CoverErrorHandler();

	private CoverErrorHandler() {
	}

	@Override
	public final void onError(ErrorInfo info) throws Exception {
		UserCenterFragment.showCoverError(info);
	}
}
