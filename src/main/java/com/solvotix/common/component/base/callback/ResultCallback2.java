/*
 * A result callback: success with no value, or failure with an ErrorInfo.
 */
package com.solvotix.common.component.base.callback;

import com.solvotix.common.component.rxhttp.ErrorInfo;

public interface ResultCallback2 {
    void onSuccess();

    void onFailure(ErrorInfo errorInfo);
}
