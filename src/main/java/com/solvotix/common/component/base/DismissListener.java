/*
 * Callback receiving a single result message string.
 */
package com.solvotix.common.component.base;

public interface DismissListener {
    void onResult(String message);
}
