/*
 * OnError adapter shared by ContribRankViewModel's status request and page request. Both accept
 * overloads defer to ErrorDispatcher with this handler. onError calls onLoadError, which
 * republishes the current rank list or an empty one.
 */
package com.solvalio.live.viewmodel;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ContribRankErrorHandler implements OnError {
    private final ContribRankViewModel viewModel;

    public ContribRankErrorHandler(ContribRankViewModel viewModel) {
        this.viewModel = viewModel;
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
            // A checked exception thrown by onLoadError passes through sneakyThrow unchanged,
            // because onError declares no exceptions.
            viewModel.onLoadError(info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
