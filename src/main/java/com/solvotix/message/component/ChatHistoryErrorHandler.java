package com.solvotix.message.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

/**
 * A singleton showing the errors of the notice list's requests.
 */
public final class ChatHistoryErrorHandler  implements OnError {

	public static final ChatHistoryErrorHandler INSTANCE = new ChatHistoryErrorHandler();

	private ChatHistoryErrorHandler() {
	}

	@Override
	public final void onError(ErrorInfo info) {
		info.show();
	}
}
