/*
 * Singleton OnError used when saving a remark fails; it shows the error with the fallback text
 * "备注失败" (remark failed).
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class RemarkErrorHandler implements OnError {
    public static final RemarkErrorHandler INSTANCE = new RemarkErrorHandler();

    private RemarkErrorHandler() {}

    @Override
    public final void onError(ErrorInfo error) throws Exception {
        error.show("备注失败");
    }
}
