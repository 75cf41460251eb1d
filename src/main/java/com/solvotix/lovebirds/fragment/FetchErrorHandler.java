/*
 * Error callback that passes every failed request's ErrorInfo straight to
 * EditHeadFragment.showFetchError, shared through a single static instance.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class FetchErrorHandler implements OnError {

	public static final FetchErrorHandler instance = new FetchErrorHandler();

	private FetchErrorHandler() {
	}

	@Override
	public final void onError(ErrorInfo info) throws Exception {
		EditHeadFragment.showFetchError(info);
	}
}
