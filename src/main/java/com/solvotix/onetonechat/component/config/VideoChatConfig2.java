/*
 * Stores video-chat first-use flags and the auto-accept setting in a shared-preferences store
 * named "videochat_config", reached through one lazily created instance. Every getter defaults to
 * true when nothing has been stored.
 */
package com.solvotix.onetonechat.component.config;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.sp.SpConfigManager;

public class VideoChatConfig2 {

    private SpConfigManager config;

    private static VideoChatConfig2 instance;

    private VideoChatConfig2() {
        config = SpConfigManager.getSpConfigManager(Utils.getApp(), "videochat_config");
    }

    public static VideoChatConfig2 getInstance() {
        // The instance is created on first call and reused after that; the store is opened once,
        // in the constructor.
        if (instance == null) {
            instance = new VideoChatConfig2();
        }
        return instance;
    }

    public void setFirstQuickMatchPrice(boolean value) {
        config.putBoolean("isFirstQuickMatchPrice", value);
    }

    public void setFirstVideoChat(boolean value) {
        config.putBoolean("isFirstVideoChat", value);
    }

    public boolean isFirstVideoChat() {
        return config.getBoolean("isFirstVideoChat", true);
    }

    public boolean isAutoAcceptMatch() {
        // Reads default to true; this class provides no setter for this key.
        return config.getBoolean("autoAcceptMatch", true);
    }

    public boolean isFirstQuickMatchPrice() {
        return config.getBoolean("isFirstQuickMatchPrice", true);
    }

}
