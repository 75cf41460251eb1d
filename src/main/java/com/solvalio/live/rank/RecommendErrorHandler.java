/*
 * Error callback for the banner request in RankRecommendFragment.loadBanner. Each accept overload
 * defers to ErrorDispatcher with this handler, and onError calls the fragment's onBannerError,
 * which hides the banner view.
 */
package com.solvalio.live.rank;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class RecommendErrorHandler implements OnError {
    private final RankRecommendFragment owner;

    public RecommendErrorHandler(RankRecommendFragment owner) {
        this.owner = owner;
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
            // onBannerError declares Exception; sneakyThrow lets a checked one escape this
            // undeclared onError without wrapping.
            owner.onBannerError(info);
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
