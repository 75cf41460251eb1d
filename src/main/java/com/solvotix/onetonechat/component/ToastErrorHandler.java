/*
 * Stateless singleton error callback that shows each ErrorInfo. Exceptions from show propagate
 * directly, since onError declares Exception.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ToastErrorHandler implements OnError {

	public static final ToastErrorHandler INSTANCE = new ToastErrorHandler();

	private ToastErrorHandler() {}

	@Override
	public final void onError(ErrorInfo info) throws Exception {
		info.show();
	}

}
