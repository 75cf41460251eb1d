/*
 * Routes failures of the room info request to RoomViewModel.onRoomInfoError, which clears the room
 * info. loadRoomInfo uses it as its error consumer.
 */
package com.solvalio.live.room;

import androidx.annotation.NonNull;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class RoomErrorHandler implements OnError {

    /**
     * Kept so each failure reaches the view model that made the request.
     */
    private final RoomViewModel viewModel;

    public RoomErrorHandler(RoomViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        ErrorDispatcher.dispatchError(this, t);
    }

    @Override
    public final void onError(@NonNull ErrorInfo e) throws Exception {
        viewModel.onRoomInfoError(e);
    }
}
