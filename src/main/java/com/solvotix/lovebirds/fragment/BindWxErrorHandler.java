/*
 * A stateless OnError singleton that passes each ErrorInfo to the static
 * AccountManagementFragment.onBindWxError. Anything that call throws escapes the callback without
 * being wrapped.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

/**
 * Error callback that hands every error to AccountManagementFragment.onBindWxError.
 */
public final class BindWxErrorHandler implements OnError {

	public static final BindWxErrorHandler INSTANCE = new BindWxErrorHandler();

	private BindWxErrorHandler() {}

	@Override
	public final void onError(ErrorInfo errorInfo) {
		try {
			AccountManagementFragment.onBindWxError(errorInfo);
		} catch (Throwable throwable) {
			// The throwable is thrown again unchanged, checked exceptions too.
			throw sneakyThrow(throwable);
		}
	}

	// 不包装，原样抛出受检异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is erased, so this cast is not checked at run time. The method never returns normally;
		// its RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}
}
