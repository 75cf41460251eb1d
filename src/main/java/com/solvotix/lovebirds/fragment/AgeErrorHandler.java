package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

/**
 * Error callback that hands every error to AccountManagementFragment.access$4100.
 */
public final class AgeErrorHandler implements OnError {

	public static final AgeErrorHandler INSTANCE = new AgeErrorHandler();

	private AgeErrorHandler() {}

	@Override
	public final void onError(ErrorInfo errorInfo) {
		try {
			AccountManagementFragment.access$4100(errorInfo);
		} catch (Throwable throwable) {
			// The throwable is thrown again unchanged, checked exceptions too.
			throw sneakyThrow(throwable);
		}
	}

	// 不包装，原样抛出受检异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
