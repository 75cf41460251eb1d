/*
 * Error callback for one join-room request that remembers the tapped anchor and passes it with the
 * error back to the fragment's handleJoinError. That method then either opens another screen for
 * the anchor or shows the error.
 */
package com.solvalio.live.pk.rank;

import com.solvalio.live.entity.LiveAnchor;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

/**
 * 加入直播间错误处理器
 */
public final class JoinRoomErrorHandler implements OnError {

    private final PkAnchorRankFragment fragment;
    private final LiveAnchor anchor;

    public JoinRoomErrorHandler(PkAnchorRankFragment fragment, LiveAnchor anchor) {
        this.fragment = fragment;
        this.anchor = anchor;
    }

    @Override
    public void onError(ErrorInfo errorInfo) throws Exception {
        fragment.handleJoinError(anchor, errorInfo);
    }
}
