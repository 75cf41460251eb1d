/*
 * Error callback that passes each ErrorInfo to the fragment's onHangUpFailure. Anything the
 * handler throws is rethrown unchanged and unwrapped through sneakyThrow. Its RuntimeException
 * return type only lets the call site be written as a throw.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ErrorForwarder implements OnError {

	private final MatchNewAskedVideochatFragment handler;

	public ErrorForwarder(MatchNewAskedVideochatFragment handler) {
		this.handler = handler;
	}

	@Override
	public final void onError(ErrorInfo info) throws Exception {
		try {
            handler.onHangUpFailure(info);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
