/*
 * Lets SettingFragment.onSettingError serve as an OnError callback through one shared instance.
 * Any exception it throws, checked or not, is rethrown unchanged through the generic cast in
 * sneakyThrow.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

/**
 * Shared error callback that hands every error to SettingFragment.onSettingError.
 */
public final class ErrorReporter implements OnError {

	public static final ErrorReporter INSTANCE = new ErrorReporter();

	private ErrorReporter() {}

	@Override
	public final void onError(ErrorInfo errorInfo) {
		try {
			SettingFragment.onSettingError(errorInfo);
		} catch (Throwable throwable) {
			// sneakyThrow never returns normally; the throw keyword here only satisfies the
			// compiler.
			throw sneakyThrow(throwable);
		}
	}

	// 不包装，原样抛出受检异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
