/*
 * Routes join-room request failures back to RankRecommendFragment, whose onItemClick creates one
 * instance per tapped item with that item's LiveAnchor. Both accept overloads defer to
 * ErrorDispatcher with this handler, and onError forwards the ErrorInfo and the anchor to
 * onJoinRoomError.
 */
package com.solvalio.live.rank;

import com.solvalio.live.entity.LiveAnchor;
import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class JoinRoomErrorHandler implements OnError {
    private final RankRecommendFragment owner;
    private final LiveAnchor anchor;

    public JoinRoomErrorHandler(RankRecommendFragment owner, LiveAnchor anchor) {
        this.owner = owner;
        this.anchor = anchor;
    }

    @Override
    public void accept(Object value) throws Exception {
        ErrorDispatcher.acceptObject(this, value);
    }

    @Override
    public void accept(Throwable error) throws Exception {
        ErrorDispatcher.acceptThrowable(this, error);
    }

    @Override
    public final void onError(ErrorInfo info) {
        try {
            owner.onJoinRoomError(anchor, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable, checked or not, propagates unchanged.
        throw (T) thrown;
    }
}
