package com.solvotix.common.component.channel;

/**
 * App渠道配置抽象接口
 */
public interface ChannelConfig {
    /**
     * 是否启用
     */
    boolean isEnabled();
}
