/*
 * Reports the channel feature as enabled only when config key "m1011" holds exactly "1"; null,
 * empty or any other value means disabled.
 */
package com.solvotix.common.component.channel;

import android.text.TextUtils;

import com.solvotix.common.component.util.JavaGlobalConfig;

public class ChannelConfigImpl implements ChannelConfig {
    @Override
    public boolean isEnabled() {
        String key1011Value = JavaGlobalConfig.getInstance().getConfig("m1011");
        if (TextUtils.isEmpty(key1011Value) || !key1011Value.equals("1")) {
            return false;
        }
        return true;
    }
}
