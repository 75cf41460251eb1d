/*
 * Reports a live setting change with a code and the new status.
 */
package com.solvalio.live.callback;

import com.solvalio.live.entity.LiveSettingStatus;

public interface LiveSettingCallback {

    void onSettingChanged(int what, LiveSettingStatus status);

}
