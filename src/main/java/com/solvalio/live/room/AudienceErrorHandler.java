/*
 * Routes failures of the audience list request to RoomViewModel.onAudienceError, which republishes
 * the current audience list. Each instance is bound to one view model.
 */
package com.solvalio.live.room;

import androidx.annotation.NonNull;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class AudienceErrorHandler implements OnError {

    /**
     * The view model whose audience state is republished on error.
     */
    private final RoomViewModel viewModel;

    public AudienceErrorHandler(RoomViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        ErrorDispatcher.dispatchError(this, t);
    }

    @Override
    public final void onError(@NonNull ErrorInfo e) throws Exception {
        viewModel.onAudienceError(e);
    }
}
