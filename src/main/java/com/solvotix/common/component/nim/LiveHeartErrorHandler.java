/*
 * Handles a failed live-room heartbeat check for one room. Error code 10076 becomes an EventBus
 * event carrying the stored id. Any other error is shown to the user.
 */
package com.solvotix.common.component.nim;

import com.solvotix.common.component.entity.EventLiveHeartCheckInfo;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

import org.greenrobot.eventbus.EventBus;

public final class LiveHeartErrorHandler implements OnError {
    private final long sid;

    public LiveHeartErrorHandler(long sid) {
        this.sid = sid;
    }

    @Override
    public final void onError(ErrorInfo error) {
        if (error.getErrorCode() == 10076) {
            EventBus.getDefault().post(new EventLiveHeartCheckInfo(sid));
            return;
        }
        error.show();
    }
}
