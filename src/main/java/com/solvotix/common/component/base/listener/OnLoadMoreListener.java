/*
 * A single-method callback whose boolean result reports whether loading is running.
 */
package com.solvotix.common.component.base.listener;

/**
 * Asked to load the next page; returns true while that load is running.
 */
public interface OnLoadMoreListener {
    boolean onLoadMore();
}
