/*
 * Adapts ChatListFragment.onBannerError to the OnError callback that the banner request uses, so a
 * failed request hides the banner.
 */
package com.solvotix.message.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ChatListErrorHandler implements OnError {
    private final ChatListFragment owner;

    public ChatListErrorHandler(ChatListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(ErrorInfo info) {
        try {
            owner.onBannerError(info);
        } catch (Throwable throwable) {
            // rethrow throws by itself, so this throw is never reached; it only lets the compiler
            // treat the catch as ending here.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
