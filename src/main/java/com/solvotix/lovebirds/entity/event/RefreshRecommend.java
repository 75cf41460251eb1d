/*
 * Carries no data, so creating and posting an instance is the whole signal.
 */
package com.solvotix.lovebirds.entity.event;

/**
 * 刷新推荐
 */

public class RefreshRecommend {
    public RefreshRecommend() {
    }
}
