/*
 * Stores a first-trial-call flag in the videochat_config preferences behind one lazily created
 * shared instance.
 */
package com.solvotix.onetonechat.component.guide;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.sp.SpConfigManager;

/**
 * Remembers whether this device has had its first trial call (the guide tips show only then).
 */
public class TryChatGuideConfig {

    private static TryChatGuideConfig instance;

    /**
     * Opened once per instance through the app context, so no activity context is kept.
     */
    private final SpConfigManager config = SpConfigManager.getSpConfigManager(Utils.getApp(), "videochat_config");

    public static synchronized TryChatGuideConfig getInstance() {
        if (instance == null) {
            instance = new TryChatGuideConfig();
        }
        return instance;
    }

    public boolean isFirstTryChat() {
        // Reads true until a value has been stored.
        return config.getBoolean("isFirstTryChat", true);
    }

    public void setFirstTryChat(boolean value) {
        config.putBoolean("isFirstTryChat", value);
    }
}
