/*
 * Stateless error callback, a single INSTANCE behind a private constructor, that shows each
 * ErrorInfo. Throwables from show are rethrown as they are, and sneakyThrow's return type only
 * satisfies the throw statement.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class SharedErrorHandler implements OnError {

	public static final SharedErrorHandler INSTANCE = new SharedErrorHandler();

	private SharedErrorHandler() {}

	@Override
	public final void onError(ErrorInfo info) throws Exception {
		try {
            info.show();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
