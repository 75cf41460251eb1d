package com.solvotix.message.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

/**
 * A singleton; despite the name, it passes the error to SystemMsgFragment.
 */
public final class ChatHistoryErrorHandler  implements OnError {

	public static final ChatHistoryErrorHandler INSTANCE = new ChatHistoryErrorHandler();

	private ChatHistoryErrorHandler() {
	}

	@Override
	public final void onError(ErrorInfo info) {
		SystemMsgFragment.handleError(info);
	}
}
