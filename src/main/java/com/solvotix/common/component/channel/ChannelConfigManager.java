/*
 * Singleton holding at most one ChannelConfig under a fixed map key. It answers whether the
 * running build's channel matches a given name while that config is enabled.
 */
package com.solvotix.common.component.channel;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.AppMetaDataUtils;

import java.util.HashMap;

/**
 * App渠道配置管理
 */
public class ChannelConfigManager {
    private HashMap<String, ChannelConfig> channelConfigs = new HashMap();

    private ChannelConfigManager() {

    }

    private static ChannelConfigManager instance = null;

    public static ChannelConfigManager getInstance() {
        if (instance == null) {
            synchronized (ChannelConfigManager.class) {
                if (instance == null) {
                    instance = new ChannelConfigManager();
                }
            }
        }
        return instance;
    }

    public void setChannelConfig(ChannelConfig channelConfig) {
        // A later call replaces the earlier config, since the key never changes.
        channelConfigs.put("channel_config", channelConfig);
    }

    /**
     * 根据配置状态判断渠道
     *
     * @param channelName 渠道名
     * @return 是否传入channelName与当前App运行的渠道匹配
     */
    public boolean isChannelMatch(String channelName) {
        if (channelConfigs.get("channel_config") == null) {
            return false;
        }
        // isEnabled is checked first, so the manifest is read only when the config is enabled; the
        // channel comes from UMENG_CHANNEL meta-data, which falls back to "1234" when absent.
        if (channelConfigs.get("channel_config").isEnabled() && channelName.equals(AppMetaDataUtils.getMetaDataValue(Utils.getApp(), "UMENG_CHANNEL"))) {
            return true;
        }
        return false;
    }

    /**
     * 源头自定义配置是否已开启
     */
    public boolean isChannelConfigEnabled() {
        if (channelConfigs.get("channel_config") == null) {
            return false;
        }
        return channelConfigs.get("channel_config").isEnabled();
    }

}
