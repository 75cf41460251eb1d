package com.solvotix.message.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

/**
 * A singleton passing errors from rxhttp requests to the chat fragment's static handler.
 */
public final class ChatFragmentErrorHandler  implements OnError {
	public static final ChatFragmentErrorHandler INSTANCE = new ChatFragmentErrorHandler();

	private ChatFragmentErrorHandler() {
	}

	@Override
	public final void onError(ErrorInfo info) {
		ChatMessageFragment.handleError(info);
	}
}
