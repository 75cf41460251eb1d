/*
 * Shows the failed request's error through ErrorInfo.show(); one shared instance serves every chat
 * call.
 */
package com.solvotix.onetonechat.component.chat;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ChatErrorHandler implements OnError {
    /**
     * Stateless, so one instance is reused as the error callback by ChatPanel.sendText.
     */
    public static final ChatErrorHandler instance = new ChatErrorHandler();

    private ChatErrorHandler(){

    }
    @Override
    public final void onError(ErrorInfo error) throws Exception {
        error.show();
    }
}
