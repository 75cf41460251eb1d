/*
 * Connects request failures to an AskVideoChatFragment while keeping the event that started the
 * request. Both accept overloads forward either a response or a throwable to ErrorDispatcher,
 * along with this handler. When onError receives an ErrorInfo, it passes the stored EventAvInfo
 * and the error info to onRoomInfoError.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.entity.EventAvInfo;
import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class JeEventErrorHandler implements OnError {

    private final AskVideoChatFragment jeController;
    /**
     * This is fixed at construction, so each handler reports errors against the single event it
     * was built for.
     */
    private final EventAvInfo              eventInfo;

    public JeEventErrorHandler(AskVideoChatFragment jeController, EventAvInfo eventInfo) {
        this.jeController = jeController;
        this.eventInfo         = eventInfo;
    }

    @Override
    public void accept(Object response) throws Exception {
        ErrorDispatcher.accept(this, response);
    }

    @Override
    public void accept(Throwable t) throws Exception {
        ErrorDispatcher.accept(this, t);
    }

    @Override
    public final void onError(ErrorInfo info) throws Exception {
        jeController.onRoomInfoError(eventInfo, info);
        return;
    }
}
