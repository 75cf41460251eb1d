/*
 * Stateless OnError singleton: the shared INSTANCE routes each ErrorInfo to the static
 * RelationListViewModel.showDeleteError, so callers need no ViewModel reference to use it.
 */
package com.solvotix.lovebirds.viewmodel;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class RelationErrorHandler implements OnError {

    public static final RelationErrorHandler INSTANCE = new RelationErrorHandler();

    private RelationErrorHandler() {
    }

    @Override
    public void onError(ErrorInfo error) throws Exception {
        RelationListViewModel.showDeleteError(error);
    }
}
