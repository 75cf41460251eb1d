/*
 * Gives each thread, on its first get, the current BaseApplication.isDebug value.
 */
package com.solvotix.common.component;

import androidx.annotation.Nullable;

final class DebugThreadLocal extends ThreadLocal<Boolean> {
    @Nullable
    @Override
    protected Boolean initialValue() {
        return BaseApplication.isDebug;
    }
}
