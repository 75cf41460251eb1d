/*
 * Adapts the OnError callback to HttpWrapper.onError and passes along the FragmentActivity given
 * at construction, so error handling can act on that screen.
 */
package com.solvotix.lovebirds;

import androidx.fragment.app.FragmentActivity;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class FragmentErrorHandler implements OnError {
    private final FragmentActivity activity;

    public FragmentErrorHandler(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ErrorInfo error) throws Exception {
        HttpWrapper.onError(activity, error);
    }
}
