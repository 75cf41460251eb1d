/*
 * Shows a failed message send's error via ErrorInfo.show; being stateless, one shared INSTANCE
 * serves all callers.
 */
package com.solvotix.message.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

/**
 * A singleton showing the errors of message sends.
 */
public final class ChatSendErrorHandler implements OnError {

	public static final ChatSendErrorHandler INSTANCE = new ChatSendErrorHandler();

	/**
	 * Private, so INSTANCE is the only instance.
	 */
	private ChatSendErrorHandler() {
	}

	@Override
	public final void onError(ErrorInfo info) {
		info.show();
	}
}
