/*
 * Adapts LiveAnchorListViewModel's error handling to the RxJava error consumer that loadPage
 * passes to subscribe. accept hands each throwable to ErrorDispatcher together with this handler,
 * and onError forwards the ErrorInfo to the view model's onLoadError.
 */
package com.solvalio.live.pk.viewmodel;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class LiveAnchorListErrorHandler implements OnError {
    private final LiveAnchorListViewModel viewModel;

    public LiveAnchorListErrorHandler(final LiveAnchorListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(final Throwable throwable) throws Exception {
        ErrorDispatcher.dispatchError(this, throwable);
    }

    @Override
    public final void onError(final ErrorInfo errorInfo) {
        try {
            this.viewModel.onLoadError(errorInfo);
        } catch (Throwable thrown) {
            // onLoadError declares Exception, so whatever it throws is rethrown unchanged; the
            // throw keyword tells the compiler this catch block never completes normally.
            throw rethrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
