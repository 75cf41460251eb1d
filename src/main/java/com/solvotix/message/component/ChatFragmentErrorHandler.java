package com.solvotix.message.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

/**
 * A singleton showing the errors of the chat screen's requests.
 */
public final class ChatFragmentErrorHandler  implements OnError {
	public static final ChatFragmentErrorHandler INSTANCE = new ChatFragmentErrorHandler();

	private ChatFragmentErrorHandler() {
	}

	@Override
	public final void onError(ErrorInfo info) {
		info.show();
	}
}
