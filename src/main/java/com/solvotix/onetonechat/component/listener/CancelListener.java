/*
 * Callback with no arguments or result, run when something is cancelled.
 */
package com.solvotix.onetonechat.component.listener;

public interface CancelListener {
    void onCancel();
}
