/*
 * A single-method callback that receives one boolean state flag.
 */
package com.solvotix.common.component.base;

/**
 * Told when the app moves between foreground (true) and background (false).
 */
public interface OnStateChangeListener {
    void onChanged(boolean value);
}
