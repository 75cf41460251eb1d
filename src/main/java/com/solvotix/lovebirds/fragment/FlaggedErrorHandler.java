/*
 * OnError callback that passes each error, with a boolean fixed at construction, to
 * revertInvitationSwitch on the given SettingFragment. Exceptions from that call are rethrown
 * unwrapped through the generic cast.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class FlaggedErrorHandler implements OnError {

	private final SettingFragment target;

	private final boolean flag;

	public FlaggedErrorHandler(SettingFragment target, boolean flag) {
		this.target = target;
		this.flag = flag;
	}

	@Override
	public final void onError(ErrorInfo errorInfo) {
		try {
			target.revertInvitationSwitch(flag, errorInfo);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// 不包装，原样抛出受检异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
