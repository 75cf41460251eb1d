/*
 * Callback that receives the URL string of a clicked link.
 */
package com.solvotix.common.component.util;

/**
 * @desc 超链接点击
 */

public interface OnUrlClickListener {
    void onClick(String url);
}
