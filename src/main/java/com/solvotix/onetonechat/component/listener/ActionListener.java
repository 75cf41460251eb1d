/*
 * Callback with no arguments or result, run when some action happens.
 */
package com.solvotix.onetonechat.component.listener;

public interface ActionListener {
    void onAction();
}
